/*
 * Widens the cache's x range by the point's x. It widens the y range by each of the low, high,
 * open and close values, so the y range covers the whole bar, not just one value.
 */
package com.rentavan.charts;

/**
 * Gathers both x and y values from the {@link OHLCSeries}.
 * 
 */
class OhlcValueWriter implements PointCallback
{
    @Override
    public void addPoint(SeriesPointCache cache, InternalDataPoint point)
    {
        cache.xRange.includeValue(point.x);
        cache.yRange.includeValue(point.values.get("Low").doubleValue());
        cache.yRange.includeValue(point.values.get("High").doubleValue());
        cache.yRange.includeValue(point.values.get("Open").doubleValue());
        cache.yRange.includeValue(point.values.get("Close").doubleValue());
    }
}
