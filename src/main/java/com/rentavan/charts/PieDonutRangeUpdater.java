/*
 * Replaces the pie or donut series' y range with its point cache's y range; the reset comes before
 * the union.
 */
package com.rentavan.charts;

class PieDonutRangeUpdater implements SeriesCoordinator
{
    @Override
    public void update(Series<?> series)
    {
        PieDonutSeries radialSeries = (PieDonutSeries) series;
        final NumberRange yRange = radialSeries.getYRange();
        yRange.reset();
        yRange.unionWith(radialSeries.pointCache.yRange);
    }
}
