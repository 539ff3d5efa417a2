package de.oblefen.ch;

import com.google.firebase.FirebaseApp;

/**
 * The host's part of the start under Robolectric: Android runs the manifest's content providers,
 * FirebaseInitProvider among them, before the application's onCreate; Robolectric does not, so
 * this does what that provider does and then starts the app as it is.
 */
public class HostApplication extends ChApplication {
	@Override
	public void onCreate() {
		FirebaseApp.initializeApp(this);
		super.onCreate();
	}
}
