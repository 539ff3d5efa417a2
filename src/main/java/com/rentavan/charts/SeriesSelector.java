package com.rentavan.charts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Provides various methods of selecting series.
 */
@Deprecated
abstract class SeriesSelector {

    /** Collects just a single series. */
    private static SeriesSelector singleSelector = new SeriesSelector() {
        @Override
        List<Series<?>> collect(Series<?> series) {
            // A new list is built on each call because removeHidden removes from it in place.
            List<Series<?>> seriesList = new ArrayList<Series<?>>();
            seriesList.add(series);
            return seriesList;
        }
    };

    /** Collects all the series in the stack of the supplied series. */
    private static SeriesSelector groupSelector = new SeriesSelector() {
        @Override
        List<Series<?>> collect(Series<?> series) {
            List<Series<?>> seriesList = new ArrayList<Series<?>>();
            // This cast holds only because getGroupedSeries uses this selector for CartesianSeries
            // with a stackId. A null stack yields an empty list, without the series itself.
            SeriesStack stack = series.stackedSeriesGroup.getStackOf((CartesianSeries<?>) series);
            if (stack != null) {
                seriesList.addAll(stack.getSeries());
            }
            return seriesList;
        }
    };

    /**
     * Process a list of series removing any series that are hidden or animating.
     *
     * @param list List to process.
     * @return Modified list.
     */
    private static List<Series<?>> removeHidden(List<Series<?>> list) {
        Iterator<Series<?>> iterator = list.iterator();
        while (iterator.hasNext()) {
            Series<?> s = iterator.next();
            if (isHidden(s)) {
                // Edits the given list in place and returns that same object.
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * Gets all series belonging to the same stack as the given series, or just the series itself
     * if it is not stacked.
     *
     * @param series A Series
     * @return A list of Series belonging to the same stack.
     */
    @Deprecated
    static List<Series<?>> getGroupedSeries(Series<?> series) {
        List<Series<?>> selectedSeries;
        // Both a stacks container and a stackId are required; otherwise the result is a
        // one-element list holding just the series.
        if (series.stackedSeriesGroup != null && isGroupable(series)) {
            selectedSeries = groupSelector.collect(series);
        } else {
            selectedSeries = singleSelector.collect(series);
        }
        return selectedSeries;
    }

    /**
     * Gets all series belonging to the same stack as the given series.  Excludes any series that
     * are currently hidden or animating.
     *
     * @param series A Series
     * @return A list of Series belonging to the same stack.
     */
    @Deprecated
    static List<Series<?>> getVisibleSeries(Series<?> series) {
        List<Series<?>> seriesList = getGroupedSeries(series);
        return removeHidden(seriesList);
    }

    private static boolean isGroupable(Series<?> series) {
        return series instanceof CartesianSeries && ((CartesianSeries) series).stackingToken != null;
    }

    /** Collects the series to select for the given series. */
    abstract List<Series<?>> collect(Series<?> series);

    /**
     * Restricts subclasses to the anonymous selectors declared in this class.
     */
    private SeriesSelector() {}

    private static boolean isHidden(Series<?> series) {
        // A series detached from a chart counts as hidden, as do invisible or animating ones.
        return series.chart == null
                || Series.isInvisible(series.getVisibility())
                || series.isAnimating();
    }

}
