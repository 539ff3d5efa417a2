/*
 * Keeps the latest scale factors and display metrics and pushes them to every registered consumer
 * whenever new ones are applied. It is a consumer itself, so it can be registered under another
 * coordinator.
 */
package com.rentavan.charts;

import android.util.DisplayMetrics;

/**
 * Propagates the display scale and metrics to the registered consumers.
 */
class DisplayScaleCoordinator extends ObserverList<DisplayMetricsConsumer> implements DisplayMetricsConsumer {
    /**
     * Scale starts at 1 and the metrics start as null until the first apply.
     */
    private float scaleX = 1;
    private float scaleY = 1;

    private DisplayMetrics displayMetrics = null;

    @Override
    public void apply(final float scaleX, final float scaleY, final DisplayMetrics displayMetrics) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.displayMetrics = displayMetrics;

        // The fields are set before update, so each observer receives the new values.
        update();
    }

    @Override
    void notifyObserver(final DisplayMetricsConsumer consumer) {
        consumer.apply(scaleX, scaleY, displayMetrics);
    }

    float getScaleY() {
        return scaleY;
    }

    float getScaleX() {
        return scaleX;
    }

    DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }
}
