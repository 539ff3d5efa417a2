/*
 * Sends screen views and events to Firebase Analytics, building one Bundle per call. Before each
 * log, TrackingDimensions refreshes user properties from preferences. The provider's SparseArray
 * entries are then mapped to event parameters or further user properties. The analytics instance
 * is created lazily, and both track methods are synchronized so concurrent calls do not interleave
 * their property updates and logging; start and stop do nothing.
 */
package de.oblefen.net.common.util.tracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.oblefen.net.common.ApplicationBase;

public class FirebaseTracker implements Tracker {

    private FirebaseAnalytics analytics;
    private final Context context;
    private TrackingDimensions dimensions;

    public FirebaseTracker(Context context) {
        this.context = context;
        // Taken from the application component, so that component must exist before construction.
        // A null result skips all dimension handling in the track methods.
        dimensions = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getTracker();
    }

    @SuppressLint("MissingPermission")
    private synchronized FirebaseAnalytics getAnalytics() {
        // Created on first use under the object lock.
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        return analytics;
    }

    @Override
    public void startTracking() {
        //no-op
    }

    @Override
    @SuppressLint("LogNotTimber")
    public synchronized void trackScreen(String screenName, TrackingInfoProvider trackingInfoProvider) {
        Bundle bundle = new Bundle();
        // The screen name travels as the item-category parameter of a view-item event rather than
        // as an event name.
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, screenName);
        SparseArray<String> trackingInfo;

        if (dimensions != null) {
            dimensions.removeDimensions(bundle);
            dimensions.setUserProperties(getAnalytics());
        }

        if (trackingInfoProvider != null) {
            trackingInfo = trackingInfoProvider.getTrackingInfo();
        } else {
            trackingInfo = null;
        }

        if (trackingInfo != null && dimensions != null) {
            for (int i = 0; i < trackingInfo.size(); i++) {
                // Keys must be TrackingKey ordinals. Key 1 resolves to PrimaryID and lands in the
                // bundle, while key 7, RealtimeActive, becomes a user property. A key outside the
                // enum's range throws ArrayIndexOutOfBoundsException.
                dimensions.addDimension(TrackingInfoProvider.TrackingKey.values()[trackingInfo.keyAt(i)].toString(), trackingInfo.valueAt(i), getAnalytics(), bundle);
            }
        }

        getAnalytics().logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
        Log.i("Tracking", "Analytics tracked screen " + screenName);
    }

    @Override
    public void stopTracking() {
        //no-op
    }

    @Override
    @SuppressLint("LogNotTimber")
    public synchronized void trackEvent(String category, String action, String label, TrackingInfoProvider trackingInfoProvider, boolean isEssential) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("label", label);
        SparseArray<String> trackingInfo;

        if (dimensions != null) {
            dimensions.removeDimensions(bundle);
            dimensions.setUserProperties(getAnalytics());
        }

        if (trackingInfoProvider != null) {
            trackingInfo = trackingInfoProvider.getTrackingInfo();
        } else {
            trackingInfo = null;
        }

        if (trackingInfo != null && dimensions != null) {
            for (int i = 0; i < trackingInfo.size(); i++) {
                dimensions.addDimension(TrackingInfoProvider.TrackingKey.values()[trackingInfo.keyAt(i)].toString(), trackingInfo.valueAt(i), getAnalytics(), bundle);
            }
        }

        // Unlike screen views, the category becomes the Firebase event name itself, with action
        // and label carried as parameters.
        getAnalytics().logEvent(category, bundle);
        Log.i("Tracking", "Analytics tracked event category = '" + category + "' label ='" + label + "' action = '" + action + "'");
    }
}
