/*
 * Sets a ScreenTracker's tracking service field directly; trackScreen forwards screen labels to
 * this service.
 */
package app.tracking;

import app.analytics.ScreenTrackingService;

public final class ScreenTrackerInjector {
    public static void injectTrackingService(ScreenTracker instance, ScreenTrackingService trackingService) {
        instance.trackingService = trackingService;
    }
}
