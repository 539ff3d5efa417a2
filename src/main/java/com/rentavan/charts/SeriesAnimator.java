package com.rentavan.charts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Allows animations to be applied to a single or multiple {@link com.rentavan.charts.Series}
 * displayed in a {@link com.rentavan.charts.ShinobiChart}.
 * <p>
 * A series can be animated together with a change to its visibility, when it is
 * added to a chart or when it is removed from a chart.
 * </p>
 */
public class SeriesAnimator {

    /**
     * Listener triggered when an animation is applied to a series.
     */
    public interface Listener {

        /**
         * Called when this animator has started animating.
         * @param animator The animator which has started animating.
         */
        void onAnimationStart(SeriesAnimator animator);

        /**
         * Called when this animator has stopped animating.
         * @param animator The animator which has stopped animating.
         */
        void onAnimationEnd(SeriesAnimator animator);
    }

    interface SeriesAnimationSelector {

        List<Series<?>> union(List<Series<?>> source, List<Series<?>> target);

        List<Series<?>> intersect(List<Series<?>> source, List<Series<?>> target);

        void resetSeries(List<Series<?>> animated);

        boolean isAnimatable(Series<?> series);
    }

    /**
     * 2400 ms, so the default animation lasts 2.4 seconds.
     */
    public static final long DEFAULT_SERIES_ANIMATION_DURATION = 2400l;

    /**
     * A single controller is shared by every animation this animator starts, so isAnimating sees
     * series from all earlier calls.
     */
    private final SeriesAnimationListener runner = new SeriesAnimationController();

    /**
     * Duplicates are allowed, so a listener added twice is held twice.
     */
    private final List<Listener> listeners = new ArrayList<Listener>();

    private final ShinobiChart chart;

    private final AnimationStrategyFactory planner = new AnimationStrategyFactory();

    SeriesAnimator(ShinobiChart chart) {
        this.chart = chart;
    }

    /**
     * Add a new {@link com.rentavan.charts.SeriesAnimator.Listener} to this object.
     * @param listener The listener to add. This must not be null.
     * @throws IllegalArgumentException if {@code listener} is null.
     */
    public void addListener(Listener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Cannot add null SeriesAnimator.Listener.");
        }

        listeners.add(listener);
    }

    /**
     * Adds a single series to a chart.
     * <p>
     * Uses the default animation creator and default animation duration, and the chart's
     * X and Y axes.
     * </p>
     *
     * @param series The series to be added.
     *
     * @see #addSeries(SeriesAnimationCreator, long, Series, Axis, Axis)
     */
    public void addSeries(Series<?> series) {
        // The chart's axes are read when this is called, not when the animator was created.
        addSeries(AnimationCreatorResolver.NO_CREATOR, DEFAULT_SERIES_ANIMATION_DURATION, series, chart.getXAxis(), chart.getYAxis());
    }

    /**
     * Adds a single series to a chart, using a specified animation when the series is shown.
     * @param creator The {@code SeriesAnimationCreator} used to configure the animation for this {@code series}.
     *      This must not be null.
     * @param duration The duration of the animation in miliseconds. Negative values are treated as 0.
     * @param series The series to be added.
     * @param xaxis The {@code Axis} to be assigned to the {@code series}.
     * @param yaxis The {@code Axis} to be assigned to the {@code series}
     *
     * @throws IllegalArgumentException if {@code creator} or {@code series} is null.
     *
     * @see #addSeries(Series)
     */
    public void addSeries(SeriesAnimationCreator<?, ?> creator, long duration, Series<?> series,
            Axis<? extends Comparable<?>, ?> xaxis, Axis<? extends Comparable<?>, ?> yaxis) {

        // Visibility 0 always passes the range check, and the empty array passes the varargs
        // checks, so only creator and series are really validated here.
        validateSeries(creator, series, new Series<?>[0]);
        
        SeriesGroupResolver resolver = new SeriesGroupResolver(chart, xaxis, yaxis);
        SeriesAnimationSelector selector = planner.createAddStrategy(chart, xaxis, yaxis);

        // The singleton list is copied into an ArrayList because filterAnimatable removes through
        // its iterator, which the immutable singleton list would reject with
        // UnsupportedOperationException.
        runAnimations(filterAnimatable(new ArrayList<Series<?>>(Collections.singletonList(series)), selector),
                resolver,
                selector,
                creator,
                duration);
    }

    /**
     * Changes the given list in place and returns the same instance, so it must be mutable. Series
     * the strategy rejects are dropped, and the result may be empty.
     */
    private List<Series<?>> filterAnimatable(List<Series<?>> series, SeriesAnimationSelector source) {
        final ListIterator<Series<?>> it = series.listIterator();
        while (it.hasNext()) {
            if (!source.isAnimatable(it.next())) {
                it.remove();
            }
        }
        return series;
    }

    private void validateSeries(SeriesAnimationCreator<?, ?> creator, Series<?> series, Series<?>[] others) {
        validateArguments(0, creator, series, others);
    }

    /**
     * Animates a series' removal from a chart.
     *
     * @param series The series to be removed.
     *
     * @see #removeSeries(SeriesAnimationCreator, long, Series)
     */
    public void removeSeries(Series<?> series) {
        removeSeries(AnimationCreatorResolver.NO_CREATOR, DEFAULT_SERIES_ANIMATION_DURATION, series);
    }

    /**
     * Animates a series removal from a chart, using a specified animation while it is removed.
     *
     * @param creator The {@code SeriesAnimationCreator} used to configure the animation for this {@code series}.
     *      This must not be null.
     * @param duration The duration of the animation in miliseconds. Negative values are treated as 0.
     * @param series The series to be removed.
     *
     * @throws IllegalArgumentException if {@code creator} or {@code series} is null.
     *
     * @see #removeSeries(Series)
     */
    public void removeSeries(SeriesAnimationCreator<?, ?> creator, long duration, Series<?> series) {
        validateSeries(creator, series, new Series<?>[0]);

        // Removal and visibility changes pass no axes to the resolver; only adding assigns axes.
        SeriesGroupResolver resolver = new SeriesGroupResolver(chart, null, null);
        SeriesAnimationSelector removal = planner.createRemoveStrategy(chart);

        // The series is filtered with the same removal strategy that later drives the animation.
        runAnimations(filterAnimatable(new ArrayList<Series<?>>(Collections.singletonList(series)), removal),
                resolver,
                removal,
                creator,
                duration);
    }

    /**
     * Sets the visibility state of one or more {@link com.rentavan.charts.Series} objects.
     * <p>
     * The animation applied can be customised using a {@link com.rentavan.charts.SeriesAnimationCreator}.
     * </p>
     *
     * @param visibility One of VISIBLE, INVISIBLE or GONE.
     * @param creator The {@code SeriesAnimationCreator} used to configure the animation for this {@code series}.
     *      This must not be null.
     * @param duration The duration of the animation in miliseconds. Negative values are treated as 0.
     * @param series Used to specify a series to set the visibility of.
     * @param seriesVarargs Used to specify further series to set the visibility of.
     *
     * @throws IllegalArgumentException if any of the series or the creator are null, or if the
     *      visibility value is invalid.
     *
     * @see #setVisibility(int, Series, Series[])
     */
    public void setVisibility(int visibility, SeriesAnimationCreator<?, ?> creator, long duration,
            Series<?> series, Series<?>... seriesVarargs) {
        validateArguments(visibility, creator, series, seriesVarargs);

        SeriesGroupResolver resolver = new SeriesGroupResolver(chart, null, null);
        SeriesAnimationSelector strategy = planner.createVisibilityStrategy(visibility);

        // Series are kept in argument order, and a series passed twice stays in the list twice.
        runAnimations(filterAnimatable(collectSeries(series, seriesVarargs), strategy),
                resolver,
                strategy,
                creator,
                duration);
    }

    /**
     * Sets the visibility state of one or more {@link com.rentavan.charts.Series} objects.
     * <p>
     * The default animation and default duration are applied to this visibility change.
     * </p>
     *
     * @param visibility One of VISIBLE, INVISIBLE or GONE.
     * @param series Used to specify a series to set the visibility of.
     * @param seriesVarargs Used to specify further series to set the visibility of.
     *
     * @throws IllegalArgumentException if any of the series are null, or if the visibility value is invalid.
     *
     * @see #setVisibility(int, SeriesAnimationCreator, long, Series, Series[])
     */
    public void setVisibility(int visibility, Series<?> series, Series<?>... seriesVarargs) {
        setVisibility(visibility, AnimationCreatorResolver.NO_CREATOR, DEFAULT_SERIES_ANIMATION_DURATION, series, seriesVarargs);
    }

    private void validateArguments(int visibility, SeriesAnimationCreator<?,?> creator, Series<?> series, Series<?>[] seriesVarargs) {
        // Only 0, 1 and 2 are accepted. The check runs before the creator and series checks, so a
        // bad value is reported first.
        if (visibility != 0 && visibility != 1 && visibility != 2) {
            throw new IllegalArgumentException("Invalid visibility value: must be one of VISIBLE, INVISIBLE or GONE.");
        }

        if (creator == null) {
            throw new IllegalArgumentException("SeriesAnimationCreator must not be null.");
        }

        if (series == null) {
            throw new IllegalArgumentException("Series must not be null.");
        }

        // An explicit null array is rejected separately from null elements in it.
        if (seriesVarargs == null) {
            throw new IllegalArgumentException("Series must not be null.");
        }

        for (Series<?> next : seriesVarargs) {
            if (next == null) {
                throw new IllegalArgumentException("Series must not be null.");
            }
        }
    }

    private void runAnimations(List<Series<?>> series, SeriesGroupResolver resolver,
            SeriesAnimationSelector strategy, SeriesAnimationCreator<?,?> creator, long duration) {

        // Each call gets a new tracker, so each call's runners are tracked as their own group.
        SeriesAnimationTracker tracker = new SeriesAnimationTracker(this, listeners);

        List<SeriesAnimationRunner> toRun = SeriesAnimationBuilder.createRunners(series,
                resolver,
                strategy,
                new AnimationCreatorResolver(creator),
                clampDuration(duration),
                tracker,
                runner);

        // Every runner is handed to the tracker before any of them is started.
        for (SeriesAnimationRunner next : toRun) {
            // Starting only begins after every runner is registered, so no runner can start while
            // the tracker holds only part of its group.
            tracker.markNotAnimating(next);
        }

        for (SeriesAnimationRunner next : toRun) {
            next.start();
        }
    }

    /**
     * The first series is placed before the varargs, which follow in order.
     */
    private List<Series<?>> collectSeries(Series<?> series, Series<?> ... vararg) {
        List<Series<?>> toAnimate = new ArrayList<Series<?>>();

        toAnimate.add(series);
        Collections.addAll(toAnimate, vararg);

        return toAnimate;
    }

    private long clampDuration(long duration) {
        // Only negative values change, for example -500 becomes 0, while 2400 stays 2400.
        return Clamper.clamper.clampLong(duration, 0l, Long.MAX_VALUE);
    }

    /**
     * Returns whether or not the argument {@code Series} is currently being animated.
     */
    public boolean isAnimating(Series<?> series) {
        return runner.isAnimating(series);
    }

    /**
     * Removes a {@link com.rentavan.charts.SeriesAnimator.Listener} object from this animator.
     * <p>
     * If the listener has not been attached, this call is ignored.
     * </p>
     * @param listener The listener to remove.
     */
    public void removeListener(Listener listener) {
        // Only the first occurrence is removed, so a listener added twice stays registered once.
        listeners.remove(listener);
    }
}
