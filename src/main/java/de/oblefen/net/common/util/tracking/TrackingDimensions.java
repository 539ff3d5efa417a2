/*
 * Decides which tracking values become Firebase event parameters and which become user properties.
 * It also writes a fixed set of user properties derived from stored preferences. Values whose key
 * is in dimensionKeys go into the event Bundle, and any other key is set as a user property. A
 * static block checks once per class load whether the listed packages are installed, and each one
 * found is later reported as a numbered user property.
 */
package de.oblefen.net.common.util.tracking;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.oblefen.net.common.ApplicationBase;

import app.elneto.Preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import push.NotificationUtils;
import timber.log.Timber;

public class TrackingDimensions {

    private static List<String> bannedApps = new ArrayList<>();

    // Records which of the listed packages are installed on the device
    static {

        // Runs at class load, so the application context must be available before this class is
        // first touched.
        PackageManager pm = ApplicationBase.getAppContext().getPackageManager();
        try {
            pm.getPackageInfo("org.blokada.alarm.dnschanger", PackageManager.GET_ACTIVITIES);
            bannedApps.add("org.blokada.alarm.dnschanger");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    @Inject
    protected Preferences prefs;

    /**
     * Keys that travel per event rather than per user; addDimension and removeDimensions both
     * consult this list.
     */
    private final List<String> dimensionKeys = new ArrayList<String>() {
        {
            add(TrackingInfoProvider.TrackingKey.PrimaryID.toString());
            add(TrackingInfoProvider.TrackingKey.SecondaryID.toString());
            add(TrackingInfoProvider.TrackingKey.Area.toString());
            add(TrackingInfoProvider.TrackingKey.ContextualID.toString());
            add(TrackingInfoProvider.TrackingKey.PortfolioType.toString());
            add(TrackingInfoProvider.TrackingKey.SiteType.toString());
            add(TrackingInfoProvider.TrackingKey.SCat.toString());
            add(TrackingInfoProvider.TrackingKey.SSCat.toString());
            add(TrackingInfoProvider.TrackingKey.SSSCat.toString());
            add(TrackingInfoProvider.TrackingKey.Index.toString());
            add(TrackingInfoProvider.TrackingKey.Name.toString());
        }
    };

    /**
     * Requests member injection of prefs from the application component. setUserProperties
     * dereferences prefs, so it relies on this step.
     */
    public TrackingDimensions() {
        ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().injectTracker(this);
    }

    protected void addDimension(String key, String value, FirebaseAnalytics firebaseAnalytics, Bundle eventBundle) {
        if (value != null) {

            if (dimensionKeys.contains(key)) {
                eventBundle.putString(key, value);
            } else {
                firebaseAnalytics.setUserProperty(key, value);
            }

        } else {
            // A null value is skipped with a warning, and no key is cleared.
            Timber.w("CustomDimension for key = " + key + " not set");
        }
    }

    @SuppressLint("DefaultLocale")
    protected void setUserProperties(FirebaseAnalytics firebaseAnalytics) {
        Map<String, ?> allPrefs = prefs.getAll();

        String realtimeActive = null;
        if (allPrefs.containsKey("pref_key_general_realtime")) {
            // Stays null when the preference is absent, and that null is still passed to
            // setUserProperty.
            realtimeActive = allPrefs.get("pref_key_general_realtime").toString();
        }
        firebaseAnalytics.setUserProperty(TrackingInfoProvider.TrackingKey.RealtimeActive.toString(), realtimeActive);

        String registrationType = allPrefs.containsKey("UserDataStore.SERIALIZED_WEB_USER_KEY") ? "web" : null;
        // Web key only gives "web", app key only gives "app", both keys give "both", and neither
        // leaves null.
        registrationType = allPrefs.containsKey("UserDataStore.SERIALIZED_APP_USER_KEY") ? !TextUtils.isEmpty(registrationType) ? "both" : "app" : registrationType;
        firebaseAnalytics.setUserProperty(TrackingInfoProvider.TrackingKey.RegistrationType.toString(), registrationType);

        // Only the presence of the key counts: present gives "0" and absent gives "-1", whatever
        // value is stored.
        String hasLimits = allPrefs.containsKey("HAS_EVER_HAD_LIMITS_KEY") ? "0" : "-1";
        firebaseAnalytics.setUserProperty(TrackingInfoProvider.TrackingKey.HasLimits.toString(), hasLimits);

        String pushSubscriptions = Integer.toString(NotificationUtils.countSubscriptions(prefs));
        firebaseAnalytics.setUserProperty(TrackingInfoProvider.TrackingKey.PushSubscriptions.toString(), pushSubscriptions);

        for (String bannedApp : bannedApps) {
            // The first found package is set under "BannedApp_0", the next under "BannedApp_1",
            // and so on.
            firebaseAnalytics.setUserProperty(String.format("%s_%d", TrackingInfoProvider.TrackingKey.BannedApp.toString(), bannedApps.indexOf(bannedApp)), bannedApp);
        }
    }

    /**
     * Strips the per-event keys from the bundle, so only values added afterwards by addDimension
     * remain under them.
     */
    void removeDimensions(Bundle eventBundle) {
        for (String key : dimensionKeys) {
            eventBundle.remove(key);
        }
    }
}
