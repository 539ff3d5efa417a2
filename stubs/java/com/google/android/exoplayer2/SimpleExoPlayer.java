package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stands in for ExoPlayer 2.9-2.11 (com.google.android.exoplayer:exoplayer-core/-ui), which no registry here serves: a plain player that keeps its listeners, source and play-when-ready flag but renders
 * nothing.
 */
public class SimpleExoPlayer implements Player {
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private ExtractorMediaSource source;
    private boolean playWhenReady;
    private boolean released;

    SimpleExoPlayer() {
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void prepare(ExtractorMediaSource mediaSource) {
        if (released) {
            throw new IllegalStateException("Player is released");
        }
        source = mediaSource;
    }

    /**
     * Only stores the flag; unlike ExoPlayer, nothing plays and no listener is ever notified.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void stop() {
        source = null;
    }

    public void release() {
        stop();
        listeners.clear();
        released = true;
    }
}
