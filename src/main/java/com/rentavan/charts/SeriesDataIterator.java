/*
 * Walks several Cartesian series together in ascending order of ordinate. It reads x for
 * horizontal orientation and y otherwise, as set by the first series. Each series has a
 * SeriesPointLookup cursor, and all cursors share one DataStep whose lastValue is the current
 * step's ordinate. advance moves every cursor sitting at lastValue, then takes the smallest
 * remaining ordinate as the next step, so equal ordinates in different series share a step. next
 * returns that same DataStep every time.
 */
package com.rentavan.charts;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class SeriesDataIterator implements Iterator {
    private final List<CartesianSeries<?>> seriesList;
    private final Series.Orientation orientation;
    private final DataStep steps;
    private final boolean includeHidden;
    private final PointSource pointSource;

    private SeriesDataIterator(List<CartesianSeries<?>> seriesList, boolean includeHidden, PointSource
            pointSource) {
        // Built only through includingHidden or visibleOnly; an empty list is refused because
        // orientation comes from its first series.
        if (seriesList.size() < 1) {
            throw new IllegalStateException("There must be at least one series in a stacking group");
        }
        this.seriesList = seriesList;
        this.orientation = seriesList.get(0).orientation;
        this.steps = new DataStep(seriesList, pointSource);
        this.includeHidden = includeHidden;
        this.pointSource = pointSource;
    }

    public DataStep advance() {

        // Stays positive infinity when every included series is exhausted, and then becomes
        // lastValue.
        double minValue = Double.POSITIVE_INFINITY;

        // First pass starts untouched cursors and moves those at the step just left. Example: x
        // values A = [1, 3] and B = [2, 3] give steps 1, 2, then 3, with both cursors on their
        // last point at that step.
        for (CartesianSeries<?> series : seriesList) {
            if (!isIncluded(series)) {
                continue;
            }
            final SeriesPointLookup p = this.steps.lookup(series);
            if (p.isBeforeStart()) {
                p.advance();
            } else if (p.isActive()) {

                InternalDataPoint dp = pointSource.getPoints(series)[p.index];

                double dpValue = orientation == Series.Orientation.HORIZONTAL ? dp.x : dp.y;
                if (dpValue == steps.lastValue) {
                    p.advance();
                }
            }
        }

        for (CartesianSeries<?> series : seriesList) {
            if (!isIncluded(series)) {
                continue;
            }
            final SeriesPointLookup p = this.steps.lookup(series);
            if (p.isActive()) {
                InternalDataPoint dp = pointSource.getPoints(series)[p.index];

                double dpValue = orientation == Series.Orientation.HORIZONTAL ? dp.x : dp.y;

                // A series that does not rise strictly along the ordinate leaves a point at or
                // below the previous step, which throws.
                if (dpValue <= steps.lastValue) {
                    throw new IllegalStateException(series.chart.getContext().getString
                            (R.string.StackSeriesIteratorOrdinatesOutofOrder));
                }

                if (dpValue < minValue) {
                    minValue = dpValue;
                }
            }
        }
        steps.lastValue = minValue;


        return steps;
    }

    /**
     * Before the first advance this is true when any included series has a point; afterwards it is
     * true when a cursor has a further point or sits above lastValue.
     */
    @Override public boolean hasNext() {
        for (CartesianSeries<?> series : seriesList) {
            if (!isIncluded(series)) {
                continue;
            }
            SeriesPointLookup p = this.steps.lookup(series);
            if (p.hasNext()) {
                return true;
            } else if (p.isActive()) {
                InternalDataPoint
                        dp =
                        pointSource.getPoints(series)[p.index];
                double dpValue = orientation == Series.Orientation.HORIZONTAL ? dp.x : dp.y;
                if (dpValue > steps.lastValue) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isIncluded(Series<?> series) {
        return includeHidden || series.getVisibility() != 2;
    }

    static SeriesDataIterator includingHidden(List<CartesianSeries<?>> seriesList,
                                              PointSource pointSource) {
        return new SeriesDataIterator(seriesList, true, pointSource);
    }

    static SeriesDataIterator visibleOnly(List<CartesianSeries<?>> seriesList,
                                          PointSource pointSource) {
        return new SeriesDataIterator(seriesList, false, pointSource);
    }

    /**
     * Callers must read the shared DataStep before calling again, since the next call changes it.
     */
    @Override public Object next() {
        return advance();
    }

    @Override public void remove() {
        throw new UnsupportedOperationException();
    }

    static class DataStep {
        /**
         * Starts at negative infinity so every first point lies above it.
         */
        double lastValue = Double.NEGATIVE_INFINITY;
        private final Map<CartesianSeries<?>, SeriesPointLookup> lookups;

        private DataStep(List<CartesianSeries<?>> seriesList, PointSource pointSource) {
            super();
            this.lookups = new HashMap<>();
            for (CartesianSeries<?> series : seriesList) {
                lookups.put(series, new SeriesPointLookup(series, pointSource));
            }
        }

        public SeriesPointLookup lookup(CartesianSeries<?> series) {
            return lookups.get(series);
        }
    }

    static class SeriesPointLookup {
        final CartesianSeries<?> series;
        /**
         * -1 means not started and -2 means exhausted; the point array is fetched from the
         * PointSource on each use.
         */
        int index = -1;
        private final PointSource pointSource;

        private void advance() {
            index++;
            InternalDataPoint[] points = pointSource.getPoints(series);
            if (index >= points.length) {
                index = -2;
            }
        }

        private boolean hasNext() {
            InternalDataPoint[] points = pointSource.getPoints(series);
            return index != -2 && index + 1 < points.length;
        }

        private SeriesPointLookup(CartesianSeries<?> series, PointSource pointSource) {
            this.series = series;
            this.pointSource = pointSource;
        }

        private boolean isBeforeStart() {
            return index == -1;
        }

        boolean isActive() {
            return index != -1 && index != -2;
        }
    }
}
