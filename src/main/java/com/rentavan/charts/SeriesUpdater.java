/*
 * Refreshes a series. It runs the pre hook, clears the point cache's ranges and selection, gets
 * the display data from the adapter and passes it to each data change listener, then runs the post
 * hook.
 */
package com.rentavan.charts;

import java.util.List;

class SeriesUpdater implements InternalDataSeriesUpdater {

    @Override
    public void update(
        final Series<?> series,
        final PreUpdateCallback beforeUpdateCallback,
        final PostUpdateCallback afterUpdateCallback
    ) {
        beforeUpdateCallback.preAction(series);

        final SeriesPointCache cache = series.pointCache;
        // Cleared before the listeners run, so they start from an empty cache rather than the
        // previous data's ranges and selection.
        cache.resetRanges();
        cache.resetSelection();
        final List<? extends Data<?, ?>> dataPoints = series.dataAdapter.getDataPointsForDisplay();
        for (final DataChangeListener dataChangeListener : series.dataChangeListeners) {
            dataChangeListener.onDataChanged(series, dataPoints);
        }

        afterUpdateCallback.postAction(series);
    }
}
