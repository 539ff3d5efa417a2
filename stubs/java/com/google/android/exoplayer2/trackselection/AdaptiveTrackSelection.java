package com.google.android.exoplayer2.trackselection;

/** Stands in for ExoPlayer 2.9-2.11 (com.google.android.exoplayer:exoplayer-core/-ui), which no registry here serves. */
public class AdaptiveTrackSelection {

    public static final class Factory {
        public Factory(int minDurationForQualityIncreaseMs, int maxDurationForQualityDecreaseMs,
                       int minDurationToRetainAfterDiscardMs, float bandwidthFraction) {
        }
    }
}
