package com.google.android.exoplayer2;

/** Stands in for ExoPlayer 2.9-2.11 (com.google.android.exoplayer:exoplayer-core/-ui), which no registry here serves. */
public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
