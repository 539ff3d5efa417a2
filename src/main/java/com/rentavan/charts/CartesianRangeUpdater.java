/*
 * Copies a Cartesian series' cached point extents into its X and Y data ranges, resetting each
 * range first so earlier extents do not linger.
 */
package com.rentavan.charts;

/* package */ class CartesianRangeUpdater implements SeriesCoordinator {

    @Override
    public void update(Series<?> series) {
        CartesianSeries<?> cs = (CartesianSeries<?>) series;

        NumberRange currentXRange = cs.getXDataRange();
        currentXRange.reset();
        currentXRange.unionWith(cs.pointCache.xRange);

        NumberRange currentYRange = cs.getYDataRange();
        currentYRange.reset();
        currentYRange.unionWith(cs.pointCache.yRange);
    }
}
