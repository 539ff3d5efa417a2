/*
 * Rebuilds a series' visible points whenever its data changes. The converter turns the update into
 * internal points, using the series' point factory, point cache, callback and axis pair picker,
 * and the result becomes the cache's visible array.
 */
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

class DataPointUpdater implements DataChangeListener {

    private final DataPointConverter2 pointBuilder;
    private final List<InternalDataPoint> points = new ArrayList<>();

    DataPointUpdater(DataPointConverter2 pointBuilder) {
        this.pointBuilder = pointBuilder;
    }

    @Override
    public void onDataChanged(Series<?> series, List<? extends Data<?, ?>> update) {
        // Cleared first so that points from an earlier update never carry over into this one.
        points.clear();
        points.addAll(
                pointBuilder.convert(
                        update,
                        series.pointFactory,
                        series.pointCache,
                        series.pointCallback,
                        series.axisPairPicker,
                        series
                )
        );
        series.pointCache.ensureVisibleCapacity(points.size());
        // toArray reuses the cache's array when it has room for every point, and allocates a new
        // one otherwise. If the reused array is longer, the slot after the last point is set to
        // null.
        series.pointCache.visiblePoints = points.toArray(series.pointCache.visiblePoints);
    }

}
