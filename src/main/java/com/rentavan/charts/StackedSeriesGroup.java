package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A group of stackable series of the same type that share a pair of axes, together with
 * the stacks built from them.
 */
class StackedSeriesGroup {
    private final List<CartesianSeries<?>> series = new ArrayList<>();
    private final StackManager stacks = new StackManager();
    private final Axis<?, ?> xAxis;
    private final Axis<?, ?> yAxis;
    private final Class<?> seriesType;

    /**
     * Creates a new collection with the series provided and the axes it uses.
     *
     * @param xAxis  The horizontal axis the series use
     * @param yAxis  The vertical axis the series use
     * @param series The first series for the stacks being managed in this collection
     */
    StackedSeriesGroup(Axis<?, ?> xAxis, Axis<?, ?> yAxis, CartesianSeries<?> series) {
        // A null series is rejected before any state is set.
        Objects.requireNonNull(series);
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        // Sets the series' back-reference to this group and rebuilds the stacks.
        addSeries(series);

        seriesType = series.getClass();
    }

    /**
     * Axes are compared by identity and the type by exact class, so a subclass of the first
     * series' type does not match.
     */
    boolean matchesGroup(CartesianSeries<?> series, Axis<?, ?> xAxis, Axis<?, ?> yAxis) {
        return this.xAxis == xAxis
                && this.yAxis == yAxis
                && series.getClass().equals(seriesType);
    }

    void refresh() {
        for (SeriesStack stack : stacks.getStacks()) stack.refresh();
    }

    /**
     * Adding a series already present keeps a single entry but still reassigns its group and
     * rebuilds the stacks.
     */
    void addSeries(CartesianSeries<?> series) {
        if (!containsSeries(series)) this.series.add(series);
        series.setStackedSeriesGroup(this);
        updateStacks();
    }

    /**
     * An unknown series is ignored: its group reference is left untouched and the stacks are not
     * rebuilt.
     */
    void removeSeries(CartesianSeries<?> series) {
        if (containsSeries(series)) {
            this.series.remove(series);
            series.setStackedSeriesGroup(null);
            updateStacks();
        }
    }

    /**
     * Returns true if the given series is the first of it's stack
     *
     * @param series A stackable series
     * @return {@code true} if {@code series} is the first of it's stack, {@code false} otherwise.
     */
    boolean isLeadSeries(CartesianSeries<?> series) {
        SeriesStack seriesStack = getStackOf(series);
        // A series is the lead only if it has a stacking token and is the first series in its
        // stack.
        return seriesStack != null && series.stackingToken != null && seriesStack.getSeries().get(0) == series;
    }

    NumberRange calculateVisibleRange(Axis<?, ?> axis) {
        final NumberRange range = new NumberRange();
        for (SeriesStack stack : stacks.getStacks()) {
            // Stacks with no visible series are left out here, but still count in calculateRange.
            if (stack.hasVisibleSeries()) range.unionWith(stack.calculateVisibleRange(axis));
        }

        return range;
    }

    NumberRange calculateRange(Axis<?, ?> axis) {
        final NumberRange range = new NumberRange();
        for (SeriesStack stack : stacks.getStacks()) {
            range.unionWith(stack.calculateRange(axis));
        }

        return range;
    }

    void invalidateAxis(Axis<?, ?> axis) {
        for (CartesianSeries<?> series : series) {
            series.invalidateAxis(axis);
        }
    }

    SeriesStack getStack(StackingToken token) {
        return stacks.getStack(token);
    }

    void updateStacks() {
        stacks.update(series);
    }

    int getStackCount() {
        return stacks.getStackCount();
    }

    int getSeriesCount() {
        return series.size();
    }

    boolean containsSeries(CartesianSeries<?> series) {
        return this.series.contains(series);
    }

    double getStackValue(CartesianSeries<?> series) {
        return stacks.getStackValue(series);
    }

    SeriesStack getStackOf(CartesianSeries<?> series) {
        return stacks.getStackOf(series);
    }

    boolean ownsAxis(Axis<?, ?> axis) {
        // Identity comparison, as in matchesGroup.
        return axis == xAxis || axis == yAxis;
    }
}
