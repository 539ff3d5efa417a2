package de.oblefen.ch;

import android.content.pm.ProviderInfo;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;

/**
 * The host's part of the start under Robolectric: Android runs the manifest's content providers,
 * FirebaseInitProvider and ProcessLifecycleOwnerInitializer among them, before the application's
 * onCreate; Robolectric does not, so this does what those providers do and then starts the app as it is.
 */
public class HostApplication extends ChApplication {
	private static HostApplication previous;

	@Override
	public void onCreate() {
		FirebaseApp.initializeApp(this);
		freshProcessLifecycle();
		if (previous != null) {
			ProcessLifecycleOwner.get().getLifecycle().removeObserver(previous);
		}
		previous = this;
		new ProcessLifecycleOwnerInitializer().attachInfo(this, new ProviderInfo());
		super.onCreate();
	}

	/**
	 * Each test is a new process for the app, but the library's process lifecycle singleton outlives
	 * it in the test JVM: its activity counters are set back to those of a new process, and the application
	 * of the test before no longer observes it (each one left would fetch the maintenance config on every start).
	 */
	private static void freshProcessLifecycle() {
		try {
			Object owner = ProcessLifecycleOwner.get();
			for (String name : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
				Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
				field.setAccessible(true);
				field.set(owner, name.endsWith("Sent") ? (Object) true : (Object) 0);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
