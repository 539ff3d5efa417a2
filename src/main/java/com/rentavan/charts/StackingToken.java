/*
 * Decides how series that share a stack contribute to the value axis. Two strategies, reached only
 * through the factory methods, supply the baseline a series is drawn from, the range and bounds
 * the stack spans, which series counts as its base, and how a stack is refreshed. Overlapping
 * stacking treats every series on its own, so each is a base and each adds its own range.
 * Cumulative stacking routes everything through the first series of the stack, whose range
 * calculator is handed the whole stack.
 */
package com.rentavan.charts;

import java.util.List;

public abstract class StackingToken {



    /**
     * Because the constructor is private, the two nested classes are the only possible subclasses,
     * and callers get instances only from the factories.
     */
    private StackingToken() {}

    public static StackingToken newCumulativeStackingToken() {
        return new CumulativeStackingToken();
    }

    public static StackingToken newOverlappingStackingToken() {
        return new OverlappingStackingToken();
    }

    abstract double getStackValue(CartesianSeries<?> series, List<CartesianSeries<?>> stack);

    abstract NumberRange accumulateRange(NumberRange range, List<CartesianSeries<?>> series, Axis<?, ?> axis);

    abstract NumberRange accumulateBounds(NumberRange range, List<CartesianSeries<?>> stack, Axis<?, ?> axis);

    abstract boolean isStackBase(CartesianSeries<?> series, List<CartesianSeries<?>> stack);

    abstract void applyStacking(List<CartesianSeries<?>> stack);

    abstract String formatStackingError(String message);

    abstract boolean canBeStacked(CartesianSeries<?> series);

    static class OverlappingStackingToken extends StackingToken {

        private OverlappingStackingToken() {
        }

        @Override
        double getStackValue(final CartesianSeries<?> series, List<CartesianSeries<?>> stack) {
            // Baseline choice: a series with its own baseline uses it; otherwise bar and column
            // series start at zero and any other series at the axis minimum.
            if (series.baseline != null)
                return BaselineProvider.SERIES_BASELINE.getBaseline(series);
            else if (series instanceof BarColumnSeries)
                return BaselineProvider.ZERO_BASELINE.getBaseline(series);
            else return BaselineProvider.AXIS_MINIMUM_BASELINE.getBaseline(series);
        }

        @Override
        NumberRange accumulateRange(final NumberRange range, List<CartesianSeries<?>> series, Axis<?, ?> axis) {
            if (series.isEmpty())
                return range;

            // Every series widens the passed range with its own value range, and that same range
            // object is returned.
            final int size = series.size();
            for (int i = 0; i < size; i++) {
                range.unionWith(series.get(i).calculateValueRange(axis));
            }

            return range;
        }

        @Override
        boolean isStackBase(CartesianSeries<?> series, List<CartesianSeries<?>> stack) {
            // Each overlapping series is its own base, since none is drawn on top of another.
            return true;
        }

        @Override
        String formatStackingError(String message) {
            return String.format("%s cannot be stacked overlapping.", message);
        }

        @Override
        boolean canBeStacked(CartesianSeries<?> series) {
            // Everything can be stacked by overlapping
            return true;
        }

        /**
         * Bounds are worked out exactly like the range: each series' own value range is merged
         * into the given range.
         */
        @Override
        NumberRange accumulateBounds(final NumberRange range, List<CartesianSeries<?>> stack, Axis<?, ?> axis) {
            if (stack.isEmpty())
                return range;

            final int size = stack.size();
            for (int i = 0; i < size; i++) {
                range.unionWith(stack.get(i).calculateValueRange(axis));
            }

            return range;
        }

        @Override
        void applyStacking(List<CartesianSeries<?>> stack) {
            if (stack.isEmpty())
                return;

            final int size = stack.size();
            // Each series refreshes only its own range calculator, because in this mode no series
            // depends on another.
            for (int i = 0; i < size; i++) {
                stack.get(i).rangeCalculator.refresh();
            }
        }
    }

    static class CumulativeStackingToken extends StackingToken {

        private CumulativeStackingToken() {
        }

        /**
         * The cumulative baseline is the series' own baseline if it has one, otherwise zero; the
         * axis minimum is never used here.
         */
        private double cumulativeValue(CartesianSeries<?> series) {
            return series.baseline != null
                    ? BaselineProvider.SERIES_BASELINE.getBaseline(series)
                    : BaselineProvider.ZERO_BASELINE.getBaseline(series);
        }

        @Override
        double getStackValue(final CartesianSeries<?> series, List<CartesianSeries<?>> stack) {
            // Every member of a cumulative stack shares the first series' baseline, so the series
            // argument does not change the result.
            return cumulativeValue(stack.get(0));
        }

        @Override
        NumberRange accumulateRange(final NumberRange range, List<CartesianSeries<?>> stack, Axis<?, ?> axis) {
            if (stack.isEmpty())
                return range;

            // Only the first series is consulted. If it has a range calculator, that calculator is
            // given the whole stack; otherwise the first series' own value range is used.
            range.unionWith(stack.get(0).rangeCalculator != null
                    ? stack.get(0).rangeCalculator.calculateValueRange(axis, stack)
                    : stack.get(0).calculateValueRange(axis));
            return range;
        }

        @Override
        boolean isStackBase(CartesianSeries<?> series, List<CartesianSeries<?>> stack) {
            // This is an identity comparison, so only the very object at position 0 is the base,
            // even if another series is equal to it.
            return series == stack.get(0);
        }

        @Override
        String formatStackingError(String message) {
            return String.format("%s cannot be stacked cumulatively.", message);
        }

        @Override
        boolean canBeStacked(CartesianSeries<?> series) {
            // Unlike overlapping stacking, cumulative stacking accepts a series only if the series
            // itself reports that it is stackable.
            return series.isStackable();
        }

        @Override
        NumberRange accumulateBounds(final NumberRange range, List<CartesianSeries<?>> stack, Axis<?, ?> axis) {
            if (stack.isEmpty())
                return range;

            range.unionWith(stack.get(0).rangeCalculator != null
                    ? stack.get(0).rangeCalculator.calculateValueRange(axis, stack)
                    : stack.get(0).calculateValueRange(axis));
            return range;
        }

        @Override
        void applyStacking(List<CartesianSeries<?>> stack) {
            if (stack.isEmpty())
                return;

            // Only the first series' calculator is told to invalidate, and it receives the full
            // stack so that every member is covered in one call.
            stack.get(0).rangeCalculator.invalidateStacks(stack);
        }

    }
}
