/*
 * Turns internal points, held as doubles in axis-internal units, back into user-facing DataPoints
 * by passing each coordinate through an axis' internal-to-user transform. Multi-value points
 * become MultiValueDataPoints whose low, high and optional open and close come from the point's
 * value map, and other points become plain DataPoints. Every result carries the selection flag
 * that the series point cache holds for the point's index.
 */
package com.rentavan.charts;

import java.util.Map;

class DataPointTransformer {

    static DataPoint<?, ?> toDataPoint(final InternalDataPoint internalDataPoint, final CartesianSeries<?> series) {
        if(internalDataPoint.isMultiValue) {
            return createRangeDataPoint(internalDataPoint.x, internalDataPoint, series);
        }
        else {
            return createDataPoint(internalDataPoint.x, internalDataPoint.y,  series.pointCache.isPointSelected(internalDataPoint.index), series);
        }
    }

    // Converts the point's value coordinates to a DataPoint.
    static DataPoint<?, ?> toValueDataPoint(final InternalDataPoint internalDataPoint, final CartesianSeries<?> series) {
        // Unlike toDataPoint, it ignores the multi-value flag and always builds a plain point from
        // x and y.
        return createDataPoint(internalDataPoint.x, internalDataPoint.y, series.pointCache.isPointSelected(internalDataPoint.index), series);
    }

    // Uses orientation to get value or category axis
    private static Axis<?, ?> getCategoryAxis(final CartesianSeries<?> series) {
        // In a vertical series the roles swap: categories run along y and values along x.
        return isVertical(series) ? series.getYAxis() : series.getXAxis();
    }

    /**
     * The opposite axis from getCategoryAxis.
     */
    private static Axis<?, ?> getValueAxis(final CartesianSeries<?> series) {
        return isVertical(series) ? series.getXAxis() : series.getYAxis();
    }

    // Takes a DoublePoint and InternalDataPoint and returns a DataPoint.
    static DataPoint<?, ?> toPlainDataPoint(final DoublePoint markerLocation, final InternalDataPoint internalDataPoint, final CartesianSeries<?> series) {
        // Coordinates come from the marker location, but the selection flag still comes from the
        // internal point's index.
        return createDataPoint(markerLocation.x, markerLocation.y, series.pointCache.isPointSelected(internalDataPoint.index), series);
    }

    private static DataPoint<?, ?> createDataPoint(final double x, final double y, final boolean isSelected, final CartesianSeries<?> series) {
        // Plain points always map x through the x axis and y through the y axis, whatever the
        // orientation.
        @SuppressWarnings("unchecked")
        final Comparable x_ = series.getXAxis().transformInternalValueToUser(x);
        @SuppressWarnings("unchecked")
        final Comparable y_ = series.getYAxis().transformInternalValueToUser(y);
        return new DataPoint<>(x_, y_, isSelected);
    }

    @SuppressWarnings("unchecked")
    private static DataPoint<?, ?> createRangeDataPoint(final double x, final InternalDataPoint internalDataPoint, final CartesianSeries<?> series) {
        // Range points instead map x through the category axis and the range values through the
        // value axis, so the orientation decides which axis transforms each of them.
        final Axis categoryAxis = getCategoryAxis(series);
        final Axis valueAxis = getValueAxis(series);

        Map<String, Double> additionalValues = internalDataPoint.values;
        final Comparable valueX = categoryAxis.transformInternalValueToUser(x);
        final Comparable valueYLow = valueAxis.transformInternalValueToUser(additionalValues.get("Low"));
        final Comparable valueYHigh = valueAxis.transformInternalValueToUser(additionalValues.get("High"));

        final Double open = additionalValues.get("Open");
        final Double close = additionalValues.get("Close");

        // Open and close count only as a pair: if either is missing, a low/high point is built and
        // the other is dropped. For example, a map holding Low, High and Open gives a low/high
        // point.
        if(open == null || close == null) {
            return new MultiValueDataPoint(valueX, valueYLow, valueYHigh, series.pointCache.isPointSelected(internalDataPoint.index));
        }
        else {
            final Comparable valueYOpen = valueAxis.transformInternalValueToUser(open);
            final Comparable valueYClose = valueAxis.transformInternalValueToUser(close);
            return new MultiValueDataPoint(valueX, valueYLow,valueYHigh , valueYOpen, valueYClose, series.pointCache.isPointSelected(internalDataPoint.index));
        }
    }

    private static boolean isVertical(final CartesianSeries<?> series) {
        return series.orientation == Series.Orientation.VERTICAL;
    }
}
