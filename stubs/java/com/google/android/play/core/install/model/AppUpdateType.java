package com.google.android.play.core.install.model;

/** Stands in for Play Core's update types (com.google.android.play:core), which no registry here serves. */
public final class AppUpdateType {
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
