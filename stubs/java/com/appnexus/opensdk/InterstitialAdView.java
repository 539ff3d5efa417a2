package com.appnexus.opensdk;

import android.content.Context;

import java.util.ArrayList;

/** Stands in for the AppNexus ad SDK (com.appnexus.opensdk:appnexus-sdk 7.x), which no registry here serves: an interstitial that never loads, so there is nothing to show. */
public class InterstitialAdView extends AdView {

    public InterstitialAdView(Context context) {
        super(context);
    }

    public void setAllowedSizes(ArrayList<AdSize> allowedSizes) {
    }

    public void setCloseButtonDelay(int closeButtonDelay) {
    }

    /** Returns whether an ad was shown; none ever loads. */
    public boolean showWithAutoDismissDelay(int delaySeconds) {
        return false;
    }
}
