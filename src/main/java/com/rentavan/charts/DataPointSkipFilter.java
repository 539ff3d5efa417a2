/*
 * Decides whether a multi-value data point is skipped. Subclass hooks pick the x axis and the
 * high/low axis from the series' two axes. The point is skipped when its x, high or low value
 * falls in the chosen axis' skip range.
 */
package com.rentavan.charts;

abstract class DataPointSkipFilter implements AxisPairPicker {
    @Override
    public boolean isSkipped(Data<?, ?> data, Series<?> series) {
        final Axis<?, ?> firstAxis = series.getXAxis();
        final Axis<?, ?> secondAxis = series.getYAxis();

        final Axis<?, ?> xAxis = selectXAxis(firstAxis, secondAxis);
        final Axis<?, ?> highLowAxis = selectHighLowAxis(firstAxis, secondAxis);

        // The x check runs first; the high/low check runs only when x is not skipped.
        return isXSkipped(xAxis, data) || isHighLowSkipped(highLowAxis, data);
    }

    boolean isHighLowSkipped(Axis<?, ?> axis, Data<?, ?> data) {
        // The cast is unchecked, so the data must be MultiValueData or a ClassCastException
        // follows.
        MultiValueData mvd = (MultiValueData) data;
        return axis.isUserDataPointWithinASkipRange(mvd.getHigh()) || axis.isUserDataPointWithinASkipRange(mvd.getLow());
    }

    boolean isXSkipped(Axis<?, ?> axis, Data<?, ?> data) {
        return axis.isUserDataPointWithinASkipRange(data.getX());
    }

    abstract Axis<?, ?> selectXAxis(Axis<?, ?> first, Axis<?, ?> second);
    abstract Axis<?, ?> selectHighLowAxis(Axis<?, ?> first, Axis<?, ?> second);
}
