package com.rentavan.charts;

/**
 * Fades a series: the animated value becomes the series' opacity, which is full again once
 * the animation ends.
 */
class SeriesAlphaAnimationListener implements Animation.Listener<Float> {

    private final Series<?> series;

    SeriesAlphaAnimationListener(Series<?> series) {
        if (series == null) {
            throw new IllegalArgumentException("Series must not be null");
        }
        this.series = series;
    }

    @Override
    public void onInitiated(Animation<Float> animation) {
    }

    @Override
    public void onProgressChanged(Animation<Float> animation) {
        series.setAlpha(animation.getAnimatedValue().floatValue());
    }

    @Override
    public void onTerminatedWithProgressZero(Animation<Float> animation) {
        series.setAlpha(1f);
    }

    @Override
    public void onTerminatedWithProgressOne(Animation<Float> animation) {
        series.setAlpha(1f);
    }
}
