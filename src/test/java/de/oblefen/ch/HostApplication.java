package de.oblefen.ch;

import android.content.pm.ProviderInfo;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.firebase.FirebaseApp;

/**
 * The host's part of the start under Robolectric: Android runs the manifest's content providers,
 * FirebaseInitProvider and ProcessLifecycleOwnerInitializer among them, before the application's
 * onCreate; Robolectric does not, so this does what those providers do and then starts the app as it is.
 */
public class HostApplication extends ChApplication {
	@Override
	public void onCreate() {
		FirebaseApp.initializeApp(this);
		new ProcessLifecycleOwnerInitializer().attachInfo(this, new ProviderInfo());
		super.onCreate();
	}
}
