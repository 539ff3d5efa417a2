package com.google.android.exoplayer2.source;

/** Stands in for ExoPlayer 2.9-2.11 (com.google.android.exoplayer:exoplayer-core/-ui), which no registry here serves. */
public final class TrackGroupArray {
}
