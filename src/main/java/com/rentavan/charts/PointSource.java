package com.rentavan.charts;

/**
 * Provides either the visible or the current data points for a series.
 */
interface PointSource {

    InternalDataPoint[] getPoints(CartesianSeries<?> series);

    /**
     * Provides the visible points of the series.
     */
    public static PointSource VISIBLE_POINTS = new PointSource() {
        @Override
        public InternalDataPoint[] getPoints(CartesianSeries<?> series) {
            // Returns the cached array itself, so writes by a caller change the cache.
            return series.pointCache.visiblePoints;
        }
    };

    /**
     * Provides the currently set points of the series.
     */
    public static PointSource CURRENT_POINTS = new PointSource() {
        @Override
        public InternalDataPoint[] getPoints(CartesianSeries<?> series) {
            // The points from the last updatePoints or setPoints, whatever is currently visible.
            return series.pointCache.getCurrentPoints();
        }
    };

}
