package com.rentavan.charts;

/**
 * Converts a {@link MultiValueData} into an
 * {@link InternalDataPoint}. Will convert the x value using the series' x {@link Axis}, and
 * the y values using the series' y {@link Axis}.
 *
 */
class OhlcPointConverter implements DataPointFactory
{

    /**
     * Converts a {@link MultiValueData} User Data Point into {@link InternalDataPoint}.
     */
    @Override
    public InternalDataPoint createPoint(Data<?, ?> data, Series<?> series, int sourceIndex)
    {
        Axis<?, ?> xAxis = series.getXAxis();
        Axis<?, ?> yAxis = series.getYAxis();

        // Both axes are needed to map the values, so conversion fails at once without either.
        if (xAxis == null || yAxis == null)
        {
            throw new IllegalStateException("Axes cannot be null when converting data points.");
        }

        InternalDataPoint converted = new InternalDataPoint();
        // The converted x is stored as both x and displayX, so the two start equal.
        converted.displayX = converted.x = xAxis.convertPoint(data.getX());

        MultiValueData mb = (MultiValueData) data;
        double y1 = yAxis.convertPoint(mb.getOpen());
        double y2 = yAxis.convertPoint(mb.getClose());
        // Arguments go in open, high, low, close order, which differs from the order the values
        // are read.
        converted.setOhlcValues(y1, yAxis.convertPoint(mb.getHigh()), yAxis.convertPoint(mb.getLow()), y2);
        converted.index = sourceIndex;
        return converted;
    }


}
