/*
 * Contract every analytics backend implements; CompositeTracker forwards each call to all
 * registered implementations while tracking is enabled.
 */
package de.oblefen.net.common.util.tracking;

public interface Tracker {

    void startTracking();

    void trackScreen(String screenName, TrackingInfoProvider trackingInfoProvider);

    void stopTracking();

    void trackEvent(String category, String action, String label, TrackingInfoProvider trackingInfoProvider, boolean isEssential);
}
