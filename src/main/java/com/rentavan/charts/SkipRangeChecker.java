/*
 * Reports a data point as skipped when its X falls in an X axis skip range or its Y in a Y axis
 * skip range; a series missing either axis never skips.
 */
package com.rentavan.charts;

/* package */ class SkipRangeChecker implements AxisPairPicker {
    @Override
    public boolean isSkipped(Data<?, ?> data, Series<?> series) {
        Axis<?,?> xAxis = series.getXAxis();
        Axis<?,?> yAxis = series.getYAxis();

        return xAxis != null && yAxis != null &&
                (xAxis.isUserDataPointWithinASkipRange(data.getX()) ||
                 yAxis.isUserDataPointWithinASkipRange(data.getY()));
    }
}
