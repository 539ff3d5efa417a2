/*
 * Widens the cache's X and Y ranges to include each written point, which CartesianRangeUpdater
 * copies into the series' data ranges.
 */
package com.rentavan.charts;

/* package */ class XYPointWriter implements PointCallback {
    @Override
    public void addPoint(SeriesPointCache cache, InternalDataPoint point) {
        cache.xRange.includeValue(point.x);
        cache.yRange.includeValue(point.y);
    }
}
