package com.rentavan.charts;

import java.util.List;

/**
 * An abstraction for the operations that can be applied to a list of series.
 * Specific operations are implemented in the concrete subclasses.
 */
@Deprecated
abstract class SeriesVisibilityChange {
    /**
     * apply changes resultSeries in place, and it is the caller's list.
     */
    List<Series<?>> series;
    List<Series<?>> resultSeries;

    SeriesVisibilityChange(List<Series<?>> series, List<Series<?>> resultSeries) {
        this.series = series;
        this.resultSeries = resultSeries;
    }

    /**
     * A factory to create a concrete Operation implementation based on the
     * required operation type.
     *
     * @param series    The stack of series to operate on.
     * @param operation The type of operation.
     * @return The Operation instance, or null if the type is invalid.
     */
    @Deprecated
    static SeriesVisibilityChange create(List<Series<?>> series,
                                         List<Series<?>> resultSeries,
                                         ChartContext collection,
                                         SeriesAnimations.AnimatorFactory operation) {
        // A value with no matching case returns null. A null operation makes the switch throw
        // NullPointerException.
        switch (operation) {
            case HIDE:
                return new HideOperation(series, resultSeries);
            case SHOW:
                return new ShowOperation(series, resultSeries);
            case ADD:
                return new AddOperation(series, resultSeries, collection);
            case REMOVE:
                return new RemoveOperation(series, resultSeries, collection);
            default:
                return null;
        }
    }

    /**
     * Applies the operation to the series, updating the result series.
     */
    abstract void apply(Axis<? extends Comparable<?>, ?> oldXAxis,
                        Axis<? extends Comparable<?>, ?> oldYAxis);

    /**
     * Retrieves the stack of series to be animated, for this operation.
     *
     * @return The series to operate on.
     */
    List<Series<?>> getResult() {
        return resultSeries;
    }

    static class HideOperation extends SeriesVisibilityChange {

        public HideOperation(List<Series<?>> series, List<Series<?>> resultSeries) {
            super(series, resultSeries);
        }

        @Override
        void apply(Axis<? extends Comparable<?>, ?> oldXAxis,
                   Axis<? extends Comparable<?>, ?> oldYAxis) {
            // Removes every equal entry of each series.
            resultSeries.removeAll(series);
        }
    }

    static class ShowOperation extends SeriesVisibilityChange {

        public ShowOperation(List<Series<?>> series, List<Series<?>> resultSeries) {
            super(series, resultSeries);
        }

        @Override
        void apply(Axis<? extends Comparable<?>, ?> oldXAxis,
                   Axis<? extends Comparable<?>, ?> oldYAxis) {
            // Series already present are added again, not merged.
            resultSeries.addAll(series);
        }

    }

    @Deprecated
    static class AddOperation extends SeriesVisibilityChange {

        private final ChartContext collection;

        public AddOperation(List<Series<?>> series, List<Series<?>> resultSeries, ChartContext collection) {
            super(series, resultSeries);
            this.collection = collection;
        }

        @Override
        void apply(Axis<? extends Comparable<?>, ?> oldXAxis,
                   Axis<? extends Comparable<?>, ?> oldYAxis) {
            // Both the result list and the collection are updated under the shared lock.
            synchronized (ChartGLRenderer.lock) {
                for (Series<?> series : series) {
                    // 0 is VISIBLE
                    if (series.getVisibility() == 0) {
                        // Only series at visibility 0 join the result, but every series is added
                        // to the collection.
                        resultSeries.add(series);
                    }
                    collection.addSeries(series);
                }
            }
        }

    }

    @Deprecated
    static class RemoveOperation extends SeriesVisibilityChange {

        private final ChartContext collection;

        public RemoveOperation(List<Series<?>> series, List<Series<?>> resultSeries, ChartContext collection) {
            super(series, resultSeries);
            this.collection = collection;
        }

        @Override
        void apply(Axis<? extends Comparable<?>, ?> oldXAxis,
                   Axis<? extends Comparable<?>, ?> oldYAxis) {

            // The result list is updated before the lock is taken; only the collection removals
            // are synchronized.
            resultSeries.removeAll(series);

            synchronized (ChartGLRenderer.lock) {
                for (Series<?> series : series) {
                    collection.removeSeries(series);
                }
            }
        }
    }
}
