/*
 * Derives the bar width on an axis as the smallest gap between distinct coordinates of visible bar
 * and column points, unless an external width has been set. updateWidths first gives each series
 * flagged for individual spacing its own minimum gap. Then, if there is no external width, it
 * recomputes the shared width over all series on the axis. setExternalWidth(null) clears the
 * override and runs that recompute.
 */
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class BarWidthCalculator {
    private double barWidth = 0;
    /**
     * When true, updateWidths leaves barWidth as setExternalWidth stored it.
     */
    private boolean hasExternalWidth = false;

    /**
     * Returns 0 for no series or no collected points. Example: sorted coordinates 1, 1, 3, 4 skip
     * the equal pair, see gaps 2 and 1, and return 1.
     */
    private <U, T extends Comparable<T>> double calculateMinDelta(List<Series<?>> series, Axis<T, U> axis) {
        if (series.isEmpty()) {
            return 0.0d;
        }

        final List<InternalDataPoint> dataPoints = collectDataPoints(series, axis);

        if (dataPoints.size() == 0) {
            return 0.0d;
        }

        // If first and last are the same, can't compare to find min width
        if (getCoordinate(dataPoints.get(0), axis.orientation) - getCoordinate(dataPoints.get(dataPoints.size() - 1), axis.orientation) == 0d) {
            return axis.getDefaultInterval();
        }

        // First and last differ here, so at least one adjacent pair differs and min cannot stay at
        // MAX_VALUE.
        double min = Double.MAX_VALUE;
        for (int i = 0, l = dataPoints.size(); i < l - 1; i++) {
            double currentCo = getCoordinate(dataPoints.get(i), axis.orientation);
            double nextCo = getCoordinate(dataPoints.get(i + 1), axis.orientation);
            if (currentCo != nextCo) {
                double delta = Math.abs(nextCo - currentCo);
                if (delta < min) {
                    min = delta;
                }
            }
        }

        return min;
    }

    private <U, T extends Comparable<T>> List<InternalDataPoint> collectDataPoints(List<Series<?>> series, Axis<T, U> axis) {
        List<InternalDataPoint> dataPoints = new ArrayList<>();
        for (Series<?> s : series) {
            // Only bar or column series whose visibility is not 2 and whose orientation the axis
            // matches contribute points.
            if (s instanceof BarColumnSeries && s.getVisibility() != 2) {
                BarColumnSeries bcs = (BarColumnSeries) s;
                if (axis.matchesOrientation(bcs.orientation)) {
                    for (int i = 0; i < s.pointCache.visiblePoints.length; i++) {
                        dataPoints.add(s.pointCache.visiblePoints[i]);
                    }
                }
            }
        }

        // Sorting along the axis makes neighbouring list entries the nearest coordinates, which
        // the adjacent-pair scan in calculateMinDelta depends on.
        if (axis.isXAxis()) {
            Collections.sort(dataPoints, InternalDataPoint.X_COMPARATOR);
        } else {
            Collections.sort(dataPoints, InternalDataPoint.Y_COMPARATOR);
        }

        return dataPoints;
    }

    <U, T extends Comparable<T>> void setExternalWidth(U width, Axis<T, U> axis) {
        if (width != null) {
            // The caller's width is converted from axis units into internal units before it is
            // stored.
            this.barWidth = axis.transformExternalFrequencyToInternal(width);
            hasExternalWidth = true;
        } else {
            hasExternalWidth = false;
            updateWidths(axis);
        }
    }

    <U, T extends Comparable<T>> void updateWidths(Axis<T, U> axis) {
        List<Series<?>> allSeries = axis.chart.getSeriesForAxis(axis);

        for (Series s : allSeries) {
            if (s instanceof BarColumnSeries) {
                BarColumnSeries bcs = (BarColumnSeries) s;
                // These series get a width computed from their own points only, and this happens
                // even when an external width is set.
                if (bcs.isCalculateBarColumnSpacingIndividually()) {
                    List<Series<?>> individualSeries = Collections.<Series<?>>singletonList(s);
                    double width = calculateMinDelta(individualSeries, axis);
                    bcs.setIndividualSpacing(width);
                }
            }
        }

        // Individual spacings are refreshed before this early return, so they still update while
        // an external width is in force.
        if (hasExternalWidth) {
            return;
        }

        this.barWidth = calculateMinDelta(allSeries, axis);
    }

    private double getCoordinate(InternalDataPoint point, Axis.Orientation orientation) {
        // HORIZONTAL reads x; any other orientation reads y.
        return orientation == Axis.Orientation.HORIZONTAL ? point.x : point.y;
    }

    double getBarWidth() {
        return this.barWidth;
    }
}
