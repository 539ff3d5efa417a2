package com.rentavan.charts;

import android.view.VelocityTracker;

/**
 * VelocityTrackerHolder helps to manage Android's {@link VelocityTracker}
 * (lazy creation as needed, and can be recycled)
 */
class VelocityTrackerHolder {

    private VelocityTracker velocityTracker;

    /**
     * Obtains a tracker on the first call and returns the same one until recycle().
     */
    VelocityTracker getOrObtainVelocityTracker() {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        return this.velocityTracker;
    }

    void recycle() {
        if (this.velocityTracker != null) {
            // A recycled tracker must not be used again; clearing the field makes the next get
            // obtain a new one.
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }
    }

    /**
     * Returns null before the first get and after recycle(); never creates a tracker.
     */
    VelocityTracker peekVelocityTracker() {
        return this.velocityTracker;
    }
}
