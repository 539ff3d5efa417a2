package app.core;

import android.app.Activity;

import androidx.browser.customtabs.CustomTabsClient;

public final class DaggerComponentBuilder {

    private DaggerComponentBuilder() {
    }

    /**
     * Package of the default browser when it supports Custom Tabs, or null when it does not or no
     * browser is installed.
     */
    public static String getCustomTabsPackage(Activity activity) {
        return CustomTabsClient.getPackageName(activity, null);
    }
}
