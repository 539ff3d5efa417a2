package com.appnexus.opensdk;

/** Stands in for the AppNexus ad SDK (com.appnexus.opensdk:appnexus-sdk 7.x), which no registry here serves: no request ever goes out, so there is no transport to set. */
public final class SDKSettings {

    private SDKSettings() {
    }

    public static void useHttps(boolean useHttps) {
    }
}
