package com.appnexus.opensdk;

import android.content.Context;

import java.util.ArrayList;

/** Stands in for the AppNexus ad SDK (com.appnexus.opensdk:appnexus-sdk 7.x), which no registry here serves: a banner that asks for its ad once it is attached, and gets none. */
public class BannerAdView extends AdView {

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(ArrayList<AdSize> adSizes) {
    }

    public void setAutoRefreshInterval(int autoRefreshInterval) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadAd();
    }
}
