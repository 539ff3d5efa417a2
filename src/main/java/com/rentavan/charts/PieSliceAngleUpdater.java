/*
 * After a series update, lays pie slices around a full circle. Each slice spans its y value
 * divided by the sum of all visible y values, times 2π radians, and starts where the previous
 * slice ended.
 */
package com.rentavan.charts;

class PieSliceAngleUpdater implements InternalDataSeriesUpdater.PostUpdateCallback {

    private void updateAngles(Series<?> series) {
        float startAngle = 0;
        float endAngle = 0;

        final int total = series.pointCache.visiblePoints.length;
        float sum = 0;
        for (int i = 0; i < total; i++) {
            sum += series.pointCache.visiblePoints[i].y;
        }

        // Example: y values 1, 1 and 2 give sum 4 and end angles π/2, π and 2π, with each start
        // equal to the previous end.
        for (int i = 0; i < total; i++) {
            // Each visible point must be a PieDonutSlice, or this cast throws.
            PieDonutSlice s = (PieDonutSlice)series.pointCache.visiblePoints[i];
            s.startAngle = startAngle;
            endAngle = (float) (endAngle + (s.y / sum) * Math.PI * 2);
            s.endAngle = endAngle;
            startAngle = endAngle;
        }
    }

    @Override
    public void postAction(Series<?> series) {
        updateAngles(series);
    }

}
