/*
 * Builds the exit phase from the strategy's union of the original and requested series, with
 * hidden series dropped. The creator gives each remaining series an exit animation, and all of
 * them go into one AnimationSet.
 */
package com.rentavan.charts;

import java.util.List;

/**
 * The first phase of a series change: the series that the change affects animate off the
 * chart together.
 */
class ExitAnimationPlan implements AnimationPlan {

    private final AnimationSet<Object> animationSet;
    private final long duration;

    ExitAnimationPlan(List<Series<?>> original, List<Series<?>> requested, SeriesAnimator.SeriesAnimationSelector strategy, SeriesAnimationCreator<?, ?> creator, long duration) {
        List<Series<?>> exitingSeries = strategy.union(original, requested);
        SeriesFilter2.removeHiddenSeries(exitingSeries);
        animationSet = new AnimationSet<Object>();
        // The raw type lets a creator with unknown type parameters fill an Animation<Object> set,
        // which is why the cast below is unchecked.
        @SuppressWarnings("rawtypes")
        final SeriesAnimationCreator rawCreator = creator;
        for (Series<?> series : exitingSeries) {
            @SuppressWarnings("unchecked")
            Animation<Object> animation = rawCreator.createExitAnimation(series);
            animationSet.add(animation);
        }
        // The given duration passes through valueIfNotEmpty with the filtered list, so hidden
        // series play no part in it.
        this.duration = CollectionUtils.valueIfNotEmpty(duration, exitingSeries);
    }

    @Override
    public Animation<Object> getAnimation() {
        return animationSet;
    }

    @Override
    public long getDuration() {
        return duration;
    }
}
