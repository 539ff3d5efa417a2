/*
 * Runs a two-phase series visibility change: exit animations on the previously visible series,
 * then entry animations on the series the plan yields. create builds the plan and the series
 * lists. prepareExit must run before start, because it creates the runner. The runner's listener
 * starts the second phase when the first ends. Steps that touch a series' animation or draw state
 * hold ChartGLRenderer.lock, and every progress callback requests a render.
 */
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

/**
 * Coordinates the phases of a series visibility transition.
 *
 * First phase runs the exit animations of the previously visible series.
 * Second phase runs the entry animations of the resulting series.
 */
@Deprecated
class SeriesTransition {
    private final ChartContext host;
    private final List<Series<?>> persistingSeries;
    /**
     * Holds the series visible before the change; prepareExit gives these their exit animations.
     */
    private final List<Series<?>> exitingSeries;
    /**
     * Holds the series grouped with the triggering series; isAnimating reports on these only.
     */
    private final List<Series<?>> enteringSeries;
    private final SeriesVisibilityChange plan;

    /**
     * Null until prepareExit runs, so calling start first throws NullPointerException.
     */
    private AnimationRunner runner;
    private final AnimationSet animations = new AnimationSet();

    private SeriesTransition(List<Series<?>> affectedSeries, List<Series<?>> persistingSeries, List<Series<?>> retiringBefore, SeriesVisibilityChange plan, ChartContext context) {
        this.enteringSeries = affectedSeries;
        this.persistingSeries = persistingSeries;
        this.exitingSeries = retiringBefore;
        this.plan = plan;
        this.host = context;
    }

    @Deprecated
    static SeriesTransition create(Series<?> series, List<Series<?>> before, ChartContext context, SeriesAnimations.AnimatorFactory factory) {
        List<Series<?>> affectedSeries = SeriesSelector.getGroupedSeries(series);
        // Keeps, in the order of before, the series that are both grouped with the triggering
        // series and previously visible.
        List<Series<?>> persistingSeries = intersect(affectedSeries, before);
        List<Series<?>> after = SeriesSelector.getVisibleSeries(series);

        SeriesVisibilityChange plan = SeriesVisibilityChange.create(persistingSeries, after, context, factory);

        return new SeriesTransition(affectedSeries, persistingSeries, before, plan, context);

    }

    @Deprecated
    void prepareExit() {
        // Each exit animation is reset, made the series' current animation and has its lifecycle
        // prepared before it joins the set that the runner drives.
        for(Series<?> s : exitingSeries) {
            s.exitAnimation.reset();
            s.currentAnimation = s.exitAnimation;
            s.animationLifecycle.prepare();
            animations.add(s.currentAnimation);
        }

        float duration = animations.getDuration();
        runner = new AnimationRunner(animations, duration, true);
        // The same listener is registered on the runner and on the set, so callbacks from either
        // reach it; its end callback starts the entry phase.
        TransitionListener listener = new PhaseChainListener(host, persistingSeries, plan);
        runner.addListener(listener);
        animations.addListener(listener);
    }

    @Deprecated
    boolean isAnimating() {
        for(Series<?> s : enteringSeries) {
            if(s.isAnimating()) {
                return true;
            }
        }
        return false;
    }

    private static List<Series<?>> intersect(List<Series<?>> result, List<Series<?>> before) {
        // retainAll works on a copy, so the caller's before list is untouched; membership uses
        // equals, and duplicates in before survive.
        List<Series<?>> copy = new ArrayList<Series<?>>(before);
        copy.retainAll(result);
        return copy;
    }

    @Deprecated
    List<Series<?>> getPersistingSeries() {
        return persistingSeries;
    }

    @Deprecated
    void start() {
        runner.start();
    }

    private static abstract class TransitionListener implements Animation.Listener, AnimationRunner.Listener {
        final ChartContext host;

        public TransitionListener(ChartContext context) {
            this.host = context;
        }

        @Override
        public void onProgressChanged(Animation animation) {
            // Every progress step requests a redraw while holding ChartGLRenderer.lock.
            synchronized (ChartGLRenderer.lock) {
                host.chartView.requestRender();
            }
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationCancel(Animation animation) {
        }

        @Override
        public void onInitiated(Animation animation) {
        }

        @Override
        public void onTerminatedWithProgressZero(Animation animation) {
        }

        @Override
        public void onTerminatedWithProgressOne(Animation animation) {
        }
    }

    private static class PhaseChainListener extends TransitionListener {
        private final List<Series<?>> persistingSeries;
        private final SeriesVisibilityChange plan;

        public PhaseChainListener(ChartContext context, List<Series<?>> persistingSeries, SeriesVisibilityChange plan) {
            super(context);
            this.persistingSeries = persistingSeries;
            this.plan = plan;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // Notifies each resulting series of a change as soon as the exit phase starts.
            for(Series<?> s : plan.getResult()) {
                s.changeNotifier.onSeriesChanged(s);
            }
        }

        private void startSecondPhase() {
            // Starts the entry phase: under the lock, each resulting series gets its reset entry
            // animation as current and draw state 0. A new runner with a FinalizeListener then
            // drives the set.
            AnimationSet animations = new AnimationSet();
            List<Series<?>> result = plan.getResult();
            for(Series<?> s : result) {
                s.entryAnimation.reset();
                s.currentAnimation = s.entryAnimation;
                synchronized (ChartGLRenderer.lock) {
                    s.setDrawState(0);
                }
                animations.add(s.currentAnimation);
            }

            float duration = animations.getDuration();

            AnimationRunner runner = new AnimationRunner(animations, duration, false);
            TransitionListener listener = new FinalizeListener(host, persistingSeries, result);
            runner.addListener(listener);
            animations.addListener(listener);
            runner.start();
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // When the exit phase ends, each resulting series drops its current animation and gets
            // draw state 1 under the lock; only after that is the plan applied and the entry phase
            // started.
            synchronized (ChartGLRenderer.lock) {
                for(Series<?> s : plan.getResult()) {
                    s.currentAnimation = null;
                    s.setDrawState(1);
                }
            }
            plan.apply(null, null);
            startSecondPhase();
        }
    }

    private static class FinalizeListener extends TransitionListener {
        private final List<Series<?>> persistingSeries;
        private final List<Series<?>> planSeries;

        public FinalizeListener(ChartContext context, List<Series<?>> persistingSeries, List<Series<?>> planSeries) {
            super(context);
            this.persistingSeries = persistingSeries;
            this.planSeries = planSeries;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Ends the transition: under the lock, each resulting series drops its current
            // animation, has its lifecycle prepared again and is notified of a change. Afterwards,
            // outside the lock, the host is told that each persisting series has finished
            // animating.
            synchronized (ChartGLRenderer.lock) {
                for(Series<?> s : planSeries) {
                    s.currentAnimation = null;
                    s.animationLifecycle.prepare();
                    s.changeNotifier.onSeriesChanged(s);
                }
            }
            for(Series<?> s: persistingSeries) {
                host.onSeriesAnimationFinished(s);
            }
        }
    }
}
