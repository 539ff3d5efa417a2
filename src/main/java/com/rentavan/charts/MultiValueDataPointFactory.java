/*
 * Turns multi-value data into an internal point. Subclasses compute x, high and low against the
 * series' axes, and this class sets x and displayX to the same x, stores low and high, and records
 * the index.
 */
package com.rentavan.charts;

abstract class MultiValueDataPointFactory implements DataPointFactory {
    @Override
    public InternalDataPoint createPoint(Data<?, ?> data, Series<?> series, int index) {
        Axis<?, ?> xAxis = series.getXAxis();
        Axis<?, ?> yAxis = series.getYAxis();
        // Both axes must be attached before points are created; if either is missing, an
        // IllegalStateException is thrown before any value is computed.
        if (xAxis == null || yAxis == null) {
            throw new IllegalStateException("Axes cannot be null when creating internal data points.");
        }

        // Unchecked cast, so non-multi-value data fails here with a ClassCastException.
        MultiValueData mvd = (MultiValueData) data;

        InternalDataPoint point = new InternalDataPoint();

        point.x = point.displayX = computeXValue(data, xAxis, yAxis);

        double high = computeHighValue(mvd, xAxis, yAxis);
        double low = computeLowValue(mvd, xAxis, yAxis);
        point.setLowHigh(low, high);
        point.index = index;

        return point;
    }

    abstract double computeXValue(Data<?, ?> data, Axis<?, ?> xAxis, Axis<?, ?> yAxis);
    abstract double computeHighValue(MultiValueData<?> data, Axis<?, ?> xAxis, Axis<?, ?> yAxis);
    abstract double computeLowValue(MultiValueData<?> data, Axis<?, ?> xAxis, Axis<?, ?> yAxis);
}
