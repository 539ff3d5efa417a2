/*
 * Turns a user data point into an internal point by having the series' X and Y axes convert each
 * coordinate, then tags it with its index in the series. A series without both axes throws
 * IllegalStateException.
 */
package com.rentavan.charts;

/* package */ class DataPointConverter implements DataPointFactory {

    @Override
    public InternalDataPoint createPoint(Data<?, ?> userDataPoint, Series<?> series, int dataPointIndex) {
        Axis<?, ?> xAxis = series.getXAxis();
        Axis<?, ?> yAxis = series.getYAxis();
        if (xAxis == null || yAxis == null) {
            throw new IllegalStateException(
                    "Axes cannot be null when converting data points.");
        }
        InternalDataPoint point = new InternalDataPoint(
                xAxis.convertPoint(userDataPoint.getX()),
                yAxis.convertPoint(userDataPoint.getY()));
        point.index = dataPointIndex;
        return point;
    }
}
