package com.rentavan.charts;

/**
 * Records a band point's x value in the y range and its low and high values in the x range
 */
class BandDataPointWriter implements PointCallback {

    @Override
    public void addPoint(SeriesPointCache cache, InternalDataPoint datum) {
        // Axes are swapped for band data: x widens the y range, while Low and High widen the x
        // range.
        cache.yRange.includeValue(datum.x);

        // Both entries are required; neither value is null-checked before doubleValue().
        Number low = datum.values.get("Low");
        Number high = datum.values.get("High");

        cache.xRange.includeValue(low.doubleValue());
        cache.xRange.includeValue(high.doubleValue());
    }

}
