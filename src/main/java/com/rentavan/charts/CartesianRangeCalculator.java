/*
 * Computes the numeric range that a stack of CartesianSeries covers on an axis. Stacked series
 * measured along their value direction are folded point by point through the accumulateStep and
 * accumulateStackStep hooks, which do nothing here, so subclasses supply the stacking arithmetic.
 * Every other case unions each series' own range. invalidateStacks asks each stacked series to
 * refresh its own calculator.
 */
package com.rentavan.charts;

import java.util.List;

abstract class CartesianRangeCalculator {

    protected final CartesianSeries<?> series;
    private final boolean stacked;

    CartesianRangeCalculator(boolean stacked, CartesianSeries<?> series) {
        this.stacked = stacked;
        this.series = series;
    }

    NumberRange calculateValueRange(Axis<?, ?> axis, List<CartesianSeries<?>> stack) {
        final NumberRange range = new NumberRange();

        // The stacked path needs all three: this calculator is stacked, the axis does not match
        // the series orientation, and the stack size is not 1; a one-series stack falls back to
        // the plain union below.
        if (this.stacked && !axis.matchesOrientation(series.orientation) && stack.size() != 1) {
            // Visible points are folded in first; when the first series has secondary values,
            // current points are folded into the same range as well.
            accumulateRange(stack, PointSource.VISIBLE_POINTS, range);
            if (stack.get(0).hasSecondaryValues())
                accumulateRange(stack, PointSource.CURRENT_POINTS, range);
        } else {
            // Series with code 2 (GONE) are skipped; if no series qualifies, the result stays the
            // empty range built above.
            for (CartesianSeries<?> s : stack) {
                // 2 is GONE
                if (s.getVisibility() != 2)
                    range.unionWith(s.calculateValueRange(axis));
            }
        }

        return range;
    }

    NumberRange calculateSecondaryRange(Axis<?, ?> axis, List<CartesianSeries<?>> stack) {
        final NumberRange range = new NumberRange();

        if (this.stacked && !axis.matchesOrientation(series.orientation) && stack.size() != 1) {
            accumulateStackRange(stack, PointSource.VISIBLE_POINTS, range);
            if (stack.get(0).hasSecondaryValues())
                accumulateStackRange(stack, PointSource.CURRENT_POINTS, range);
        } else {
            // Unlike calculateValueRange, this loop does not skip GONE series.
            for (CartesianSeries<?> currentSeries : stack) {
                range.unionWith(currentSeries.calculateSecondaryRange(axis));
            }
        }

        return range;
    }

    void invalidateStacks(List<CartesianSeries<?>> series) {
        for (CartesianSeries<?> s : series) if (s.isStacked()) s.rangeCalculator.refresh();
    }

    private void accumulateStackRange(List<CartesianSeries<?>> stack, PointSource pointSource, NumberRange stackRange) {
        SeriesDataIterator iterator = SeriesDataIterator.visibleOnly(stack, pointSource);

        while (iterator.hasNext())
            accumulateStackStep(stack, iterator.advance(), stackRange, pointSource);
    }

    private void accumulateRange(List<CartesianSeries<?>> stack, PointSource pointSource, NumberRange stackRange) {
        SeriesDataIterator iterator = SeriesDataIterator.visibleOnly(stack, pointSource);

        while (iterator.hasNext())
            accumulateStep(stack, iterator.advance(), stackRange, pointSource);
    }

    /**
     * Hook called once per step of the visible-only iterator; the base version leaves stackRange
     * unchanged.
     */
    void accumulateStep(List<CartesianSeries<?>> stack, SeriesDataIterator.DataStep values, NumberRange stackRange, PointSource pointSource) {
        // Do nothing by default
    }

    abstract void refresh();

    void accumulateStackStep(List<CartesianSeries<?>> stack, SeriesDataIterator.DataStep values, NumberRange stackRange, PointSource pointSource) {
        // Do nothing by default
    }
}
