/*
 * Drives a series' horizontal scale from a Float animation: each progress update copies the
 * animated value into setScaleX, and whichever way the animation terminates, at progress one or
 * zero, the scale is put back to 1.
 */
package com.rentavan.charts;

public class SeriesScaleXAnimationListener implements Animation.Listener<Float> {

    private final Series<?> series;

    public SeriesScaleXAnimationListener(Series<?> series) {

        // A null series is rejected here, so the callbacks below can use the field without checks.
        if (series == null)
            throw new IllegalArgumentException("Series must not be null");

        this.series = series;
    }

    @Override
    public void onInitiated(Animation<Float> animation) {

    }

    @Override
    public void onProgressChanged(Animation<Float> animation) {
        series.setScaleX(animation.getAnimatedValue().floatValue());
    }

    @Override
    public void onTerminatedWithProgressOne(Animation<Float> animation) {
        series.setScaleX(1f);
    }

    @Override
    public void onTerminatedWithProgressZero(Animation<Float> animation) {
        series.setScaleX(1f);
    }
}
