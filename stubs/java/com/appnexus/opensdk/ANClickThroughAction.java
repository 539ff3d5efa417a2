package com.appnexus.opensdk;

/** Stands in for the AppNexus ad SDK (com.appnexus.opensdk:appnexus-sdk 7.x), which no registry here serves. */
public enum ANClickThroughAction {
    OPEN_DEVICE_BROWSER
}
