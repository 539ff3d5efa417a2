package com.google.android.play.core.install.model;

/** Stands in for Play Core's update availability values (com.google.android.play:core), which no registry here serves. */
public final class UpdateAvailability {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private UpdateAvailability() {
    }
}
