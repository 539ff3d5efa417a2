/*
 * Builds the entry phase of a series animation. It picks the series to animate through the
 * selector's intersect and drops hidden ones. It then gathers one entry animation per remaining
 * series into a single AnimationSet, reported together with the plan's duration.
 */
package com.rentavan.charts;

import java.util.List;

class EntryAnimationPlan implements AnimationPlan {
    private final AnimationSet<Object> animationSet;
    private final long duration;

    EntryAnimationPlan(List<Series<?>> original, List<Series<?>> requested, SeriesAnimator.SeriesAnimationSelector strategy, SeriesAnimationCreator<?, ?> creator, long duration) {
        // Arguments go in as (requested, original), so the selector's first parameter receives
        // requested; for the visible selector this returns a copy of requested.
        List<Series<?>> resultSeries = strategy.intersect(requested, original);
        SeriesFilter2.removeHiddenSeries(resultSeries);

        animationSet = new AnimationSet<Object>();
        // The raw type lets each Series<?> be passed to the wildcard-typed creator; the unchecked
        // conversion of its result to Animation<Object> is suppressed below.
        @SuppressWarnings("rawtypes")
        final SeriesAnimationCreator rawCreator = creator;
        for (Series<?> series : resultSeries) {
            @SuppressWarnings("unchecked")
            Animation<Object> animation = rawCreator.createEntryAnimation(series);
            animationSet.add(animation);
        }

        this.duration = CollectionUtils.valueIfNotEmpty(duration, resultSeries);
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
