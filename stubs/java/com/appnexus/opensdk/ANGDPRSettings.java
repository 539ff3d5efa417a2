package com.appnexus.opensdk;

import android.content.Context;

/** Stands in for the AppNexus ad SDK (com.appnexus.opensdk:appnexus-sdk 7.x), which no registry here serves: no ad request is made, so consent is passed to nobody and not kept. */
public final class ANGDPRSettings {

    private ANGDPRSettings() {
    }

    public static void setConsentRequired(Context context, boolean required) {
    }

    public static void setConsentString(Context context, String consentString) {
    }
}
