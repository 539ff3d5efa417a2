package com.google.firebase.remoteconfig;

/**
 * Stands in for Firebase Remote Config's settings (firebase-config, up to 19.x), which no
 * registry here serves. The app only builds the default settings.
 */
public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
