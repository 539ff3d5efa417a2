package com.rentavan.charts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Provider of series groups related to a {@link Series}, e.g. For stacked series of the same type.
 * <p>
 *     When a series is chosen to be animated, {@link SeriesAnimationBuilder} uses
 *     {@link SeriesGroupResolver#resolveGroup(Series)} method in order to find out which type of
 *     {@link SeriesGroupProvider} corresponds to the given {@link Series}, from where it can
 *     obtain a dedicated group associated with the series.
 * </p>
 */
interface SeriesGroupProvider {

    /**
     * Returns an immutable one-element list.
     */
    SeriesGroupProvider singleSeriesGroup = new SeriesGroupProvider() {
        @Override
        public List<Series<?>> getGroup(Series<?> series) {
            return Collections.<Series<?>>singletonList(series);
        }
    };

    SeriesGroupProvider cartesianSeriesGroup = new SeriesGroupProvider() {

        @Override
        public List<Series<?>> getGroup(Series<?> series) {
            // Requires a CartesianSeries with a non-null group; the resolver returns this provider
            // only in that case.
            StackedSeriesGroup collection = series.stackedSeriesGroup;
            SeriesStack seriesStack = collection.getStackOf((CartesianSeries<?>) series);
            // Returns a new list, so callers may change it without affecting the stack.
            List<Series<?>> stack = new ArrayList<Series<?>>();
            stack.addAll(seriesStack.getSeries());
            return stack;
        }

    };

    List<Series<?>> getGroup(Series<?> series);
}
