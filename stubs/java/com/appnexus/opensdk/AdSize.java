package com.appnexus.opensdk;

/** Stands in for the AppNexus ad SDK (com.appnexus.opensdk:appnexus-sdk 7.x), which no registry here serves. */
public class AdSize {

    public AdSize(int width, int height) {
    }
}
