package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stands in for Firebase Crashlytics (firebase-crashlytics), which no registry here serves.
 * Nothing is sent anywhere: a recorded exception goes to the log.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "recorded exception", throwable);
    }
}
