package com.rentavan.charts;

/**
 * Brings a series in by growing it from a horizontal line at its centre, like a television
 * picture, and takes it off by shrinking it back to that line.
 */
class HorizontalTelevisionAnimationCreator implements SeriesAnimationCreator<Float, Float> {

    @Override
    public Animation<Float> createEntryAnimation(Series<?> series) {
        return create(series, 0f, 1f);
    }

    @Override
    public Animation<Float> createExitAnimation(Series<?> series) {
        return create(series, 1f, 0f);
    }

    private Animation<Float> create(Series<?> series, float start, float end) {
        Animation<Float> animation = new Animation<Float>(new EaseInOutAnimationCurve(), new FloatEvaluator(start, end));
        animation.addListener(new SeriesScaleYAnimationListener(series));
        return animation;
    }
}
