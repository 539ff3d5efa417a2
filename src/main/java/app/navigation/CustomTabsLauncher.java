package app.navigation;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import app.core.DaggerComponentBuilder;

public class CustomTabsLauncher {

    /**
     * Launches the customTabsIntent on the Activity with the resolved custom tabs package,
     * or hands the uri to the callback if no package is available.
     */
    public static void launchCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                                       CustomTabFallback callback) {
        // A null package means no custom tabs browser was found. The uri then goes to the
        // callback, and with a null callback nothing opens.
        String packageName = DaggerComponentBuilder.getCustomTabsPackage(activity);

        if (packageName == null) {
            if (callback != null) {
                callback.openFallback(activity, uri);
            }
        } else {
            // Pinning the package makes the intent open in the resolved browser.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    public interface CustomTabFallback {

        void openFallback(
                Activity fromContext,
                Uri uriToOpen
        );
    }
}
