package com.rentavan.charts;

/**
 * Determines if any value of a data point lies within a skip range of its axis.
 * It checks each value for every data point type, X, Open, High, Low and Close.
 *
 */
class SkipRangeFilter implements AxisPairPicker
{
    private static boolean isXOutOfRange(Axis<?, ?> xAxis, Data<?, ?> data)
    {
        return xAxis.isUserDataPointWithinASkipRange(data.getX());
    }

    private static boolean isValuesOutOfRange(Axis<?, ?> yAxis, Data<?, ?> data)
    {
        MultiValueData mb = (MultiValueData) data;

        return yAxis.isUserDataPointWithinASkipRange(mb.getOpen()) ||
                yAxis.isUserDataPointWithinASkipRange(mb.getHigh()) ||
                yAxis.isUserDataPointWithinASkipRange(mb.getLow()) ||
                yAxis.isUserDataPointWithinASkipRange(mb.getClose());
    }

    /**
     * A point is skipped if x or any of its four y values lies in a skip range. Checks stop at the
     * first hit, x first. Data that is not MultiValueData throws ClassCastException once x passes.
     */
    @Override
    public boolean isSkipped(Data<?, ?> data, Series<?> series)
    {
        Axis<?, ?> xAxis = series.getXAxis();
        Axis<?, ?> yAxis = series.getYAxis();
        return isXOutOfRange(xAxis, data) || isValuesOutOfRange(yAxis, data);
    }
}
