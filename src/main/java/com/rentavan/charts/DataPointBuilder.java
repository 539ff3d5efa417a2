/*
 * Turns a series' data entries into internal points. For each entry it copies the selection flag
 * into the series point cache, drops entries the axis picker skips, builds a point for the rest
 * and reports each point to the callback as soon as it is built.
 */
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

class DataPointBuilder implements DataPointConverter2 {

    /**
     * Reused across calls, and convert returns this same list, so the next call clears and refills
     * what an earlier caller received.
     */
    private final List<InternalDataPoint> points = new ArrayList<InternalDataPoint>();

    @Override
    public List<InternalDataPoint> convert(final List<? extends Data<?, ?>> dataPoints, final DataPointFactory dataPointFactory,
                                                     final SeriesPointCache seriesPointCache, final PointCallback pointCallback, final AxisPairPicker axisPairPicker,
                                                     final Series<?> series){
        points.clear();
        final Object[] dataPointArray = dataPoints.toArray();
        final int length = dataPointArray.length;

        // i is the position in the input list, so skipped entries still use up an index for both
        // selection and point creation.
        for (int i = 0; i < length; i++) {
            try {
                final Data<?, ?> dataPoint = (Data<?, ?>) dataPointArray[i];
                // Runs before the skip check, so skipped entries still record their selection. It
                // writes to series.pointCache, while the callback gets the seriesPointCache
                // argument.
                applySelection(dataPoint, i, series.pointCache);
                if (!axisPairPicker.isSkipped(dataPoint, series)) {
                    final InternalDataPoint internalDataPoint = dataPointFactory.createPoint(dataPoint, series, i);
                    points.add(internalDataPoint);
                    pointCallback.addPoint(seriesPointCache, internalDataPoint);
                }
            } catch (final IllegalArgumentException exception) {
                // Logs a localized warning and rethrows, so one bad entry ends the conversion and
                // leaves the points added so far in the list.
                Logger.warning(series.chart.getContext().getString(R.string.SeriesCannotAddPoint) + " " + exception.getMessage());
                throw exception;
            }
        }

        return points;
    }

    private void applySelection(final Data<?, ?> dataPoint, final int index, final SeriesPointCache seriesPointCache) {
        if(dataPoint instanceof SelectableData) {
            seriesPointCache.setPointSelected(((SelectableData) dataPoint).getSelected(), index);
        }
    }
}
