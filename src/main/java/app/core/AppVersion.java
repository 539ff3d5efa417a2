package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.elneto.Preferences;
import logging.Logger;
import de.oblefen.net.common.ApplicationBase;

public final class AppVersion {

    /**
     * Both caches stay empty after a failed lookup, so the next call retries.
     */
    private static String versionCode;
    private static String versionName;

    public static String getVersionCode(final Context context) {
        try {
            // Cached on first success for the life of the process.
            if (TextUtils.isEmpty(versionCode)) {
                versionCode = Integer.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            }
            return versionCode;
        } catch (PackageManager.NameNotFoundException nnfe) {
            Logger.logException(nnfe);
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            // Not cached; every call queries the package manager.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException nnfe) {
            Logger.logException(nnfe);
            return null;
        }
    }

    private static String buildId;
    public static String getBuildId() {
        if(TextUtils.isEmpty(buildId)) {
            // For example, SDK_INT 33 with incremental "1234" gives "33_1234".
            buildId = Build.VERSION.SDK_INT + "_" + Build.VERSION.INCREMENTAL;
        }
        return buildId;
    }

    public static String getVersionNameNoDebug(final Context context) {
        try {
            if (TextUtils.isEmpty(versionName)) {
                // Only the substring " Debug", with its leading space, is removed: "5.2 Debug"
                // becomes "5.2".
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName.replace(" Debug", "");
            }
            return versionName;
        } catch (PackageManager.NameNotFoundException nnfe) {
            Logger.logException(nnfe);
            return "";
        }
    }

    /**
     * Saves a new app version code in the preferences. Allows to compare the previous
     * version code with the new installed version code.
     * This way we can check, if the app was updated or not.
     *
     * @return true, if the stored version code and the installed version code differ, else false
     */
    public static boolean saveVersionCodeIfChanged(final Context context) {
        Preferences prefStore = ApplicationBase.getInstance(context).getAppComponent().getPreferences();
        String installedVersion = getVersionCode(context);
        String storedVersion = prefStore.getString("appVersionCode", "");

        // A first launch with nothing stored counts as changed. If the lookup fails and nothing is
        // stored, both values are empty and false is returned.
        if (!installedVersion.equals(storedVersion)) {
            prefStore.putString2("appVersionCode", installedVersion);
            return true;
        }

        return false;
    }
}
