/*
 * Fans every tracking call out to an injected set of Tracker backends, but only while tracking is
 * enabled. Enabling comes from either an application-wide flag, read once at construction, or a
 * preference read on each call. trackTag turns a Tag's ivw tag into a screen name and records it
 * as both a screen view and an essential event, going through the same gated methods.
 * getFirebaseTracker and getTrackers expose the backends to callers that need one directly.
 */
package de.oblefen.net.common.util.tracking;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.Tag;

import app.elneto.Preferences;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;
import timber.log.Timber;

@Singleton
public class CompositeTracker implements Tracker {

    private final Set<Tracker> trackers;
    private Preferences prefs;
    private boolean trackingEnabled;

    @Inject
    public CompositeTracker(Set<Tracker> trackers, Preferences prefs) {
        this.trackers = trackers;
        this.prefs = prefs;
        // Read once here, so the application component must already be built. When this flag is
        // true, the preference can no longer switch tracking off.
        trackingEnabled = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isTrackingAlwaysEnabled();
    }

    @Override
    public void startTracking() {
        // Every forwarding method uses this gate and null check, so with tracking off no backend
        // sees the call.
        if (isTrackingEnabled() && trackers != null) {
            for (Tracker tracker : trackers) {
                tracker.startTracking();
            }

        }
    }

    @Override
    public void trackScreen(String screenName, TrackingInfoProvider trackingInfoProvider) {
        if (isTrackingEnabled() && trackers != null) {

            for (Tracker tracker : trackers) {
                tracker.trackScreen(screenName, trackingInfoProvider);
            }

        }
    }

    @Override
    public void stopTracking() {
        if (isTrackingEnabled() && trackers != null) {
            for (Tracker tracker : trackers) {
                tracker.stopTracking();
            }

        }
    }

    @Override
    public void trackEvent(String category, String action, String label, TrackingInfoProvider trackingInfoProvider, boolean isEssential) {
        if (isTrackingEnabled() && trackers != null) {
            for (Tracker tracker : trackers) {
                tracker.trackEvent(category, action, label, trackingInfoProvider, isEssential);
            }
        }
    }

    /**
     * Returns the first FirebaseTracker in the set's iteration order, or null when the set is null
     * or holds none.
     */
    public Tracker getFirebaseTracker() {
        Set<Tracker> trackers = getTrackers();
        if (trackers != null) {
            for (Tracker tracker : trackers) {
                if (tracker instanceof FirebaseTracker) {
                    return tracker;
                }
            }
        }
      return null;
    }

    @SuppressLint("LogNotTimber")
    public void trackTag(Tag tag, TrackingInfoProvider trackingInfoProvider) {
        if (isTrackingEnabled() && tag != null) {
            String ivwTag = tag.ivwTag();
            if (!TextUtils.isEmpty(ivwTag)) {
                // For example, an ivwTag of "home" gives "android_v4_home", which is used both as
                // the screen name and as the event category.
                String screenName = "android_v4_" + ivwTag;
                // Both calls go through this class's own methods, so the enabled check runs again
                // and every backend receives the screen view before the event.
                trackScreen(screenName, trackingInfoProvider);
                trackEvent(screenName, "appeared", "ViewDidAppear", trackingInfoProvider, true);
                Timber.i("Tracked %s", screenName);
                Log.i("Tracking", "Tracked " + screenName);
            } else {
              Log.i("Tracking", "Nothing tracked since ivwTag is empty");
            }
        } else {
            Log.i("Tracking", "Nothing tracked since tracking is enabled " + isTrackingEnabled() + " or tag is null " + (tag == null));
        }
      Log.i("Tracking", "================================================================================================= on " + Thread.currentThread().getName());

    }

    private boolean isTrackingEnabled() {
        // Either source enables tracking. The preference is queried on every call, so toggling it
        // takes effect without rebuilding this singleton.
        return trackingEnabled || prefs.getBoolean("pref_key_general_tracking");
    }

    public Set<Tracker> getTrackers() {
        return trackers;
    }
}
