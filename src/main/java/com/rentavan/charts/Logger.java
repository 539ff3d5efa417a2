/*
 * Sends the chart library's error, warning and info messages to Android's log, all under one tag.
 */
package com.rentavan.charts;

import android.util.Log;

/**
 * The chart library's log.
 */
final class Logger {

    private static final String TAG = "charts";

    /**
     * The private constructor keeps the class from being created; every method is static.
     */
    private Logger() {
    }

    static void error(String message) {
        Log.e(TAG, message);
    }

    static void warning(String message) {
        Log.w(TAG, message);
    }

    static void info(String message) {
        Log.i(TAG, message);
    }
}
