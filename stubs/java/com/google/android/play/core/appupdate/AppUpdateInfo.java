package com.google.android.play.core.appupdate;

/**
 * Stands in for Play Core's update info (com.google.android.play:core), which no registry here
 * serves. No update type is allowed and the priority is the lowest.
 */
public class AppUpdateInfo {
    private final int availability;

    AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        return false;
    }

    public int updatePriority() {
        return 0;
    }
}
