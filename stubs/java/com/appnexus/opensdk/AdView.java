package com.appnexus.opensdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stands in for the AppNexus ad SDK (com.appnexus.opensdk:appnexus-sdk 7.x), which no registry here serves: an ad view that never shows an ad. No request goes out, so placement, sizes and
 * keywords are not kept; every request is answered with onAdRequestFailed, as when no ad fills
 * the placement.
 */
public abstract class AdView extends FrameLayout {
    private AdListener adListener;

    AdView(Context context) {
        super(context);
    }

    public void setPlacementID(String placementID) {
    }

    public void setClickThroughAction(ANClickThroughAction clickThroughAction) {
    }

    public void addCustomKeywords(String key, String value) {
    }

    public void clearCustomKeywords() {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Requests an ad; the answer, always "no ad", comes on the main thread. */
    public boolean loadAd() {
        post(() -> {
            if (adListener != null) {
                adListener.onAdRequestFailed(this, new ResultCode("No ad is served"));
            }
        });
        return true;
    }

    public void activityOnPause() {
    }

    public void activityOnResume() {
    }

    public void activityOnDestroy() {
    }

    public void destroy() {
        adListener = null;
    }
}
