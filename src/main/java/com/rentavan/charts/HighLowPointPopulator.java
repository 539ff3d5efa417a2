/*
 * Widens a series' cached x range by each point's x, and its y range by both the point's Low and
 * High values.
 */
package com.rentavan.charts;

class HighLowPointPopulator implements PointCallback {

    @Override
    public void addPoint(SeriesPointCache pointCache, InternalDataPoint point) {
        pointCache.xRange.includeValue(point.x);
        // Both the Low and High entries must be present in the values map, or unboxing them fails
        // here.
        pointCache.yRange.includeValue(point.values.get("Low").doubleValue());
        pointCache.yRange.includeValue(point.values.get("High").doubleValue());
    }

}
