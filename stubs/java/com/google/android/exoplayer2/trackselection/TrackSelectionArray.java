package com.google.android.exoplayer2.trackselection;

/** Stands in for ExoPlayer 2.9-2.11 (com.google.android.exoplayer:exoplayer-core/-ui), which no registry here serves. */
public final class TrackSelectionArray {
}
