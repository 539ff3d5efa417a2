/*
 * Connects the app to a consent management library. createConsentManager hands the library the
 * stored CmpSettings, a persistent auth id and four callbacks, then returns the c0_2 it gets back.
 * The callbacks add the consent view to a weakly held container, remove it again and mark consent
 * as done, log errors, and on consent ready turn the received d0_2 into per-vendor flags. The
 * flags are mirrored into Preferences so a new instance starts from the last known answers, while
 * the consent string and accepted lists live in public static fields shared by every instance.
 * createConsentManager must run before the view callbacks, because it is what sets the container
 * reference.
 */
package gdpr;

import static de.oblefen.net.common.ApplicationBase.getAppContext;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.appnexus.opensdk.ANGDPRSettings;
import com.sourcepoint.gdpr_cmplibrary.c0_2;
import com.sourcepoint.gdpr_cmplibrary.d0_2;
import com.sourcepoint.gdpr_cmplibrary.k_2;

import app.elneto.Preferences;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import logging.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Singleton;

/**
 * GdprUtil uses Sourcepoint_CMP - to aquire the corresponding consents
 */
@Singleton
public class GdprUtil {

    /**
     * Fetched once when the class is initialised, so the application component must already be
     * available the first time GdprUtil is touched; every createConsentManager call reuses this
     * object.
     */
    private static final CmpSettings settings = ApplicationBase.getInstance(getAppContext()).getAppComponent().getDatabase();

    /**
     * Replaced wholesale by handleConsentReady with the lists it receives; until the first
     * consent-ready callback these stay empty.
     */
    public static ArrayList<String> acceptedVendors = new ArrayList<>();
    public static ArrayList<String> acceptedCategories = new ArrayList<>();

    public static ArrayList<String> acceptedLegIntCategories = new ArrayList<>();
    /**
     * Empty until a consent-ready callback arrives; after that it holds the same string that is
     * passed to ANGDPRSettings.
     */
    public static String consentString = "";
    private static String authId;
    /**
     * Vendor ids read from string resources; handleConsentReady uses them as lookup keys into the
     * received consent data.
     */
    private final String facebookVendorId =
            getAppContext().getResources().getString(R.string.vendor_id_facebook);
    private final String oblefenNetVendorId =
            getAppContext().getResources().getString(R.string.vendor_id_oblefen_net);
    private final String mediaImpactVendorId =
            getAppContext().getResources().getString(R.string.vendor_id_media_impact);
    private final String infonlineVendorId =
            getAppContext().getResources().getString(R.string.vendor_id_infonline);
    private final Preferences storage;
    private boolean userConsentReady;

    private static String facebookGranted;
    private String oblefenNetGranted;
    private static String mediaImpactGranted;
    private boolean infonlineGranted;


    /**
     * Restores the state saved by earlier callbacks. With these defaults every flag starts as not
     * granted: "0" for the two string flags where "1" means granted, "1" for the media-impact flag
     * whose encoding is inverted, and false for infonline. facebookGranted and mediaImpactGranted
     * are static, so each construction reloads them from storage for all instances.
     */
    public GdprUtil() {
        storage = ApplicationBase.getInstance(getAppContext()).getAppComponent().getPreferences();
        userConsentReady =
                storage.getBoolean("PreferencesGdprUserConsentReadyKey", false);
        facebookGranted =
                storage.getString("PreferencesGdprFacebookGrantedKey", "0");
        oblefenNetGranted =
                storage.getString("PreferencesGdprOblefenNetGrantedKey", "0");
        mediaImpactGranted =
                storage.getString("PreferencesGdprMediaImpactGrantedKey", "1");
        infonlineGranted =
                storage.getBoolean("PreferencesGdprInfonlineGrantedKey", false);
    }


    /**
     * Returns the id stored under "sp_auth_id" in the default shared preferences, creating and
     * saving a random UUID on first use, so the same id is sent across app restarts. commit()
     * writes synchronously, so the id is on disk before it is returned.
     */
    private static String generateAuthId() {
        Context context = getAppContext();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String authId = sharedPreferences.getString("sp_auth_id", "");

        if (authId.isEmpty()) {
            authId = UUID.randomUUID().toString();
            sharedPreferences.edit().putString("sp_auth_id", authId).commit();
        }

        return authId;
    }


    /**
     * Caches the id in the static field, so later calls skip the preferences lookup.
     */
    public static String getAuthId() {
        if (authId == null) {
            authId = generateAuthId();
        }

        return authId;
    }


    /**
     * Weak so that holding this utility does not keep the view tree alive; createConsentManager
     * sets it, and adding or removing does nothing once the container has been collected.
     */
    private WeakReference<ViewGroup> containerRef;


    /**
     * Helper that will show the already loaded Consent View
     * by adding it to the container held by containerRef.
     *
     * @param view The View object to be shown.
     */
    private void showConsentView(final View view) {
        addConsentView(view);
        Log.i("GdprUtil", "onConsentUIReady");
    }


    /**
     * Marks consent as finished and persists that flag, so a GdprUtil constructed later starts
     * with userConsentReady true.
     */
    private void dismissConsentView(final View view) {
        removeConsentView(view);
        Log.i("GdprUtil", "onConsentUIFinished");
        userConsentReady = true;
        storage.putBoolean2("PreferencesGdprUserConsentReadyKey", true);
    }


    /**
     * Reads the decision for each known vendor, stores each flag both in its field and in
     * Preferences, then publishes the consent string and lists to the static fields and to
     * ANGDPRSettings. The lookups by the facebook, oblefenNet and mediaImpact vendor ids are cast
     * and dereferenced without a null check, so an entry for each must be present.
     */
    private void handleConsentReady(final Context context, final d0_2 consentData) {
        boolean hasReadMyAppDataConsent;
        String logLibrary;
        String myUuid;

        String logger = "GdprUtil";
        logLibrary = "GdprUtil";
        Log.i(logger, "onConsentReady");
        Log.i(logLibrary, "consentString: " + consentData.f);
        Log.i(logLibrary, consentData.g.toString());

        myUuid = consentData.a;
        Log.i("GdprUtil_uuid", myUuid);

        // Facebook's flag comes from a single boolean of its entry: "1" when true, "0" otherwise.
        hasReadMyAppDataConsent = ((d0_2.a_2.a_3) consentData.h.get(facebookVendorId)).a;
        facebookGranted = hasReadMyAppDataConsent ? "1" : "0";
        storage.putString2("PreferencesGdprFacebookGrantedKey", facebookGranted);

        // Yields "1" only if every value is true; the first false sets "0" and stops the loop.
        // Example: true, true, false gives "0". With no values the loop does not run, and the
        // previous value, restored from storage or set by an earlier callback, is saved again.
        for (boolean purposeConsent : ((d0_2.a_2.a_3) consentData.h.get(oblefenNetVendorId)).b.values()) {
            if (purposeConsent) {
                oblefenNetGranted = "1";
            } else {
                oblefenNetGranted = "0";
                break;
            }
        }
        storage.putString2("PreferencesGdprOblefenNetGrantedKey", oblefenNetGranted);

        // stored inverted: "1" as soon as one purpose is not granted
        for (boolean doesProcessDataAsPurposeConsent : ((d0_2.a_2.a_3) consentData.h.get(mediaImpactVendorId)).b.values()) {
            if (doesProcessDataAsPurposeConsent) {
                mediaImpactGranted = "0";
            } else {
                mediaImpactGranted = "1";
                break;
            }
        }
        // As with oblefenNet, an empty value set leaves the previous flag unchanged; otherwise
        // true, true, true gives "0" and any false gives "1".
        storage.putString2("PreferencesGdprMediaImpactGrantedKey", mediaImpactGranted);

        // Unlike the other vendors, infonline counts as granted only when its id appears in the
        // list b, the same list that becomes acceptedVendors below.
        infonlineGranted = consentData.b.contains(infonlineVendorId);
        storage.putBoolean2("PreferencesGdprInfonlineGrantedKey", infonlineGranted);

        // The static fields now reference the received lists themselves, so readers see whatever
        // lists the latest callback delivered.
        consentString = consentData.f;
        acceptedVendors = consentData.b;
        acceptedCategories = consentData.c;
        acceptedLegIntCategories = consentData.e;

        for (String next : consentData.b) {
            Log.i("GdprUtil", "The vendor " + next + " was accepted.");
        }
        for (String category : consentData.c) {
            Log.i("GdprUtil", "The category " + category + " was accepted.");
        }
        for (String legIntCategory : consentData.e) {
            Log.i("GdprUtil", "The legIntCategory " + legIntCategory + " was accepted.");
        }
        for (String feature : consentData.d) {
            Log.i("GdprUtil", "The specialFeature " + feature + " was accepted.");
        }
        // Hands the consent string to the ad SDK's GDPR settings for this context.
        ANGDPRSettings.setConsentString(context, consentString);
    }


    /**
     * Logs the error with its stack trace, then logs its consentLibErrorMessage field separately.
     */
    private static void logConsentError(final k_2 error) {
        Log.e("GdprUtil", "Something went wrong: ", error);

        Log.i("GdprUtil", "ConsentLibErrorMessage: " + error.consentLibErrorMessage);
    }


    /**
     * Only a view that currently has a parent is removed, and removal goes through the container,
     * so an already detached view or a collected container is a no-op.
     */
    private void removeConsentView(final View view) {
        if (view.getParent() != null) {
            final ViewGroup vg = containerRef.get();
            if (vg != null) {
                vg.removeView(view);
            }
        }
    }


    /**
     * Skips a view that already has a parent, so a repeated ready callback does not add it twice,
     * which ViewGroup.addView would reject. The temporary 0 by 0 params exist only so both
     * dimensions can then be set to MATCH_PARENT, letting the view fill the container.
     */
    private void addConsentView(final View view) {
        if (view.getParent() == null) {
            // set LayoutParameters
            view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));

            //noinspection ConstantConditions
            view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            // noinspection ConstantConditions
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

            // bring the View on front
            view.bringToFront();
            view.requestLayout();

            final ViewGroup vg = containerRef.get();
            if (vg != null) {
                vg.addView(view);
            }
        }
    }


    /**
     * Returns null in two cases: for the excluded package, and on any RuntimeException during
     * setup, which is reported to Logger first. A null mainView throws IllegalStateException
     * outside the try. The package check comes first, so the excluded app may pass a null view.
     * The chained calls receive the auth id, then the show, dismiss, ready and error callbacks,
     * and the value of h() is returned.
     */
    public c0_2 createConsentManager(final Context context, final ViewGroup mainView) {
        if ("de.oblefen.ch".equals(ApplicationBase.getAppContext().getPackageName())) {
            // exclude cmp for ch products
            return null;
        }

        if (mainView == null) {
            throw new IllegalStateException("Main view was not set!");
        }

        try {
            // Set before the chain runs, because the show and dismiss callbacks read it.
            containerRef = new WeakReference<>(mainView);

            final CmpSettings settings = GdprUtil.settings;
            // create the GDPRManager
            return c0_2.G(
                    settings.getPropertyId(), settings.getAccountName(), settings.getTimeout(), settings.getPmId(), context)
                    .y(getAuthId())
                    .B(this::showConsentView)
                    .A(this::dismissConsentView)
                    .z(consentData -> handleConsentReady(context, consentData))
                    .C(GdprUtil::logConsentError)
                    .h();
        } catch (final RuntimeException runtimeException) {
            Logger.reportException(runtimeException);
            return null;
        }
    }


    /**
     * Exposes the same CmpSettings instance that was loaded at class initialisation.
     */
    public static CmpSettings getSettings() {
        return settings;
    }
}
