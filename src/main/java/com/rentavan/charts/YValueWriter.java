package com.rentavan.charts;

/**
 * Gathers just the y values of each point.
 * 
 */
class YValueWriter implements PointCallback
{
    /**
     * Only y is gathered; this callback leaves the x range unchanged.
     */
    @Override
    public void addPoint(SeriesPointCache cache, InternalDataPoint point)
    {
        cache.yRange.includeValue(point.y);
    }
}
