package com.google.android.play.core.appupdate;

import android.content.Context;

/**
 * Stands in for Play Core's in-app update (com.google.android.play:core), which no registry
 * here serves. Without a store to ask, no update is ever available.
 */
public class AppUpdateManagerFactory {

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
