package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

/*
 Provides convenient methods to create animations according to set series,
 previously scheduled series and the type of animation
*/
class SeriesAnimationBuilder {

    /**
     * @param series series to be animated
     * @param resolver instance of a {@link SeriesGroupResolver} which creates correct type of
     *                 {@link SeriesGroupProvider} for each {@link Series}
     * @param strategy strategy rules that could apply to a series
     * @param animationCreatorResolver class that resolves correct instance of
     *                                 {@link SeriesAnimationCreator} to be applied to a series
     * @param duration duration of the animation
     * @param runnerListener listener added to each created {@link SeriesAnimationRunner}
     * @param animationListener tracks which series are currently animating
     * @return the {@link SeriesAnimationRunner}s created for series that are not already animating
     */
    static List<SeriesAnimationRunner> createRunners(List<Series<?>> series,
                                                     SeriesGroupResolver resolver,
                                                     SeriesAnimator.SeriesAnimationSelector strategy,
                                                     AnimationCreatorResolver animationCreatorResolver,
                                                     long duration,
                                                     SeriesAnimationRunner.SeriesRunnerListener runnerListener,
                                                     SeriesAnimationListener animationListener) {
        List<SeriesAnimationRunner> runners = new ArrayList<SeriesAnimationRunner>();
        List<Series<?>> animatedSeries = new ArrayList<Series<?>>();

        // A series is skipped if the tracker says it is animating, or if an earlier group in this
        // call already covered it. Each stack therefore gets at most one runner.
        for (Series<?> s : series) {
            if (canAnimate(s, animatedSeries, animationListener)) {
                final List<Series<?>> affected = resolver.resolveGroup(s).getGroup(s);
                // The original list is the requested series that fall in the group; the full group
                // is what gets animated. For series [A, C] and a stack [A, B, C], original is [A,
                // C] and requested is [A, B, C].
                final SeriesAnimationRunner animationRunner = SeriesAnimationRunner.create(
                        intersection(series, affected),
                        affected,
                        strategy,
                        animationCreatorResolver.resolveCreator(s),
                        duration,
                        animationListener);

                // If any member of the group is already animating, the runner is neither returned
                // nor given the runner listener.
                if (!animationRunner.isAnimating(animationListener)) {
                    animationRunner.addRunnerListener(runnerListener);
                    runners.add(animationRunner);
                }
                // The group still counts as handled even when its runner was dropped.
                animatedSeries.addAll(animationRunner.getSeries());
            }
        }

        return runners;
    }

    private static List<Series<?>> intersection(List<Series<?>> a, List<Series<?>> b) {
        List<Series<?>> result = new ArrayList<Series<?>>(a);
        result.retainAll(b);
        return result;
    }

    private static boolean canAnimate(Series<?> series, List<Series<?>> animated, SeriesAnimationListener listener) {
        return !listener.isAnimating(series) && !animated.contains(series);
    }

}
