/*
 * Runs the animation of a group of series in two phases: an exit animation wrapped in this runner,
 * then an entry animation built and started once the exit has ended. Listeners attached in create
 * keep a SeriesAnimationListener tracker up to date, apply the selector's resetSeries after the
 * exit, and redraw the series after the entry. SeriesRunnerListeners registered through
 * addRunnerListener hear start from the exit phase and end from the entry phase, with cancel
 * reported from either phase. isAnimating lets callers skip a group whose series the tracker still
 * marks as animating.
 */
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

class SeriesAnimationRunner extends AnimationRunner<Object> {

    interface SeriesRunnerListener {

        void onRunnerStart(SeriesAnimationRunner animation);

        void onRunnerEnd(SeriesAnimationRunner animation);

        void onRunnerCancel(SeriesAnimationRunner animation);
    }

    private final List<Series<?>> series;
    /**
     * Notified in the order they were added; adding the same listener twice notifies it twice.
     */
    private final List<SeriesRunnerListener> listeners = new ArrayList<SeriesRunnerListener>();

    private SeriesAnimationRunner(Animation<Object> animation, long duration, List<Series<?>> series) {
        super(animation, duration);
        this.series = series;
    }

    private void notifyStart() {
        for (SeriesRunnerListener listener : listeners) listener.onRunnerStart(this);
    }

    private void notifyEnd() {
        for (SeriesRunnerListener listener : listeners) listener.onRunnerEnd(this);
    }

    private void notifyCancel() {
        for (SeriesRunnerListener listener : listeners) listener.onRunnerCancel(this);
    }

    /**
     * As SeriesAnimationBuilder passes them, original is the part of the group the caller asked to
     * change and requested is the whole group; only requested is stored as this runner's series.
     */
    static SeriesAnimationRunner create(List<Series<?>> original,
                                        List<Series<?>> requested,
                                        SeriesAnimator.SeriesAnimationSelector strategy,
                                        SeriesAnimationCreator<?, ?> animationCreator,
                                        long duration,
                                        final SeriesAnimationListener listener) {
        // Create AnimationPlan from plan implementation
        final AnimationPlan exitPlan = new ExitAnimationPlan(original, requested, strategy, animationCreator, duration);

        // Wrap animation set in runner to handle listener events
        final SeriesAnimationRunner runner = new SeriesAnimationRunner(exitPlan.getAnimation(), exitPlan.getDuration(), requested);

        // Mark the series as animating on start, and notify runner listeners on start and cancel
        runner.addListener(new AnimatingStateListener(requested, listener, AnimationState.ANIMATING));
        // Start and cancel of the exit phase are relayed to the runner's SeriesRunnerListeners
        // here; its end is not, because the whole run ends only with the entry phase.
        runner.addListener(new RunnerStartListener(runner));

        // Runner listener updates running series on end or cancel stage
        runner.addListener(new NotAnimatingStateListener(requested, listener, AnimationState.NOT_ANIMATING));

        // Update chart state on animation completion
        runner.addListener(new StrategyApplyListener(strategy, original));

        // Run the entry animations once the exit animations have ended
        runner.addListener(new AnimationListenerAdapter() {

            @Override
            public void onAnimationEnd(Animation<Object> animation) {
                // Built only when the exit animation ends, so it reads series visibility and chart
                // membership as they stand then, which can include changes made by
                // StrategyApplyListener.
                final AnimationPlan entryPlan = new EntryAnimationPlan(original, requested, strategy, animationCreator, duration);
                AnimationRunner<Object> finalRunner = new AnimationRunner<Object>(entryPlan.getAnimation(), entryPlan.getDuration());

                // The tracker marks the group animating again for the entry phase, since the exit
                // phase's NotAnimatingStateListener reported it ended.
                finalRunner.addListener(new AnimatingStateListener(requested, listener, AnimationState.ANIMATING));
                finalRunner.addListener(new SeriesFinalizeListener(requested));
                finalRunner.addListener(new NotAnimatingStateListener(requested, listener, AnimationState.NOT_ANIMATING));
                // Completion is reported through the outer runner, so its SeriesRunnerListeners
                // receive onRunnerEnd only after both phases.
                finalRunner.addListener(new RunnerCompletionListener(runner));
                finalRunner.start();
            }
        });

        return runner;
    }

    /**
     * True as soon as any series in the group is tracked as animating; an empty group gives false.
     */
    boolean isAnimating(SeriesAnimationListener listener) {
        for (Series<?> s : series) if (listener.isAnimating(s)) return true;
        return false;
    }

    void addRunnerListener(SeriesRunnerListener listener) {
        listeners.add(listener);
    }

    List<Series<?>> getSeries() {
        return series;
    }

    /**
     * Applies its state when the animation starts; create always passes ANIMATING.
     */
    private static class AnimatingStateListener extends SeriesStateListener {
        private final AnimationState state;

        AnimatingStateListener(List<Series<?>> series, SeriesAnimationListener tracker, AnimationState state) {
            super(series, tracker);
            this.state = state;
        }

        @Override
        public void onAnimationStart(Animation<Object> animation) {
            for (Series<?> s : series) updateState(s, state);
        }
    }

    /**
     * Applies its state when the animation ends; create always passes NOT_ANIMATING.
     */
    private static class NotAnimatingStateListener extends SeriesStateListener {
        private final AnimationState state;

        NotAnimatingStateListener(List<Series<?>> series, SeriesAnimationListener tracker, AnimationState state) {
            super(series, tracker);
            this.state = state;
        }

        @Override
        public void onAnimationEnd(Animation<Object> animation) {
            for (Series<?> s : series) updateState(s, state);
        }
    }

    private static abstract class SeriesStateListener extends AnimationListenerAdapter {
        protected final List<Series<?>> series;
        protected final SeriesAnimationListener tracker;

        SeriesStateListener(List<Series<?>> series, SeriesAnimationListener tracker) {
            this.series = series;
            this.tracker = tracker;
        }

        protected void updateState(Series<?> series, AnimationState state) {
            // Any state other than ANIMATING is reported to the tracker as ended.
            if (state == AnimationState.ANIMATING) tracker.onAnimationStarted(series);
            else tracker.onAnimationEnded(series);
        }

        @Override
        public void onAnimationCancel(Animation<Object> animation) {
            // On cancel, every series is reported as ended, whatever state the subclass was given.
            for (Series<?> series : series) tracker.onAnimationEnded(series);
        }
    }

    private static class RunnerStartListener extends AnimationListenerAdapter {
        private final SeriesAnimationRunner runner;

        RunnerStartListener(SeriesAnimationRunner runner) {
            this.runner = runner;
        }

        @Override
        public void onAnimationStart(Animation<Object> animation) {
            runner.notifyStart();
        }

        @Override
        public void onAnimationCancel(Animation<Object> animation) {
            runner.notifyCancel();
        }
    }

    private static class RunnerCompletionListener extends AnimationListenerAdapter {
        private final SeriesAnimationRunner runner;

        RunnerCompletionListener(SeriesAnimationRunner runner) {
            this.runner = runner;
        }

        @Override
        public void onAnimationEnd(Animation<Object> animation) {
            runner.notifyEnd();
        }

        @Override
        public void onAnimationCancel(Animation<Object> animation) {
            runner.notifyCancel();
        }
    }

    /**
     * Runs the selector's resetSeries on the list it was given, which create sets to original.
     */
    private static class StrategyApplyListener extends AnimationListenerAdapter {
        private final List<Series<?>> series;
        private final SeriesAnimator.SeriesAnimationSelector strategy;

        StrategyApplyListener(SeriesAnimator.SeriesAnimationSelector strategy, List<Series<?>> series) {
            this.strategy = strategy;
            this.series = series;
        }

        @Override
        public void onAnimationEnd(Animation<Object> animation) {
            strategy.resetSeries(series);
        }
    }

    private static class SeriesFinalizeListener extends AnimationListenerAdapter {
        private final List<Series<?>> series;

        SeriesFinalizeListener(List<Series<?>> series) {
            this.series = series;
        }

        @Override
        public void onAnimationEnd(Animation<Object> animation) {
            // Holds ChartGLRenderer.lock, the lock SeriesVisibilityChange also takes around adding
            // and removing chart series, while each series redraws and reports itself selected.
            synchronized (ChartGLRenderer.lock) {
                // Request a redraw for each Series
                for (Series<?> s : series) {
                    s.renderer.requestRedraw();
                    s.seriesListener.onSeriesSelected(s);
                }
            }
        }
    }

    /**
     * No-op defaults, so each listener overrides only the callbacks it needs.
     */
    private static abstract class AnimationListenerAdapter implements AnimationRunner.Listener<Object> {

        @Override
        public void onAnimationStart(Animation<Object> animation) {
            // Intentionally left blank
        }

        @Override
        public void onAnimationEnd(Animation<Object> animation) {
            // Intentionally left blank
        }

        @Override
        public void onAnimationCancel(Animation<Object> animation) {
            // Intentionally left blank
        }
    }
}
