/*
 * On each data change, runs a line series' data through its interpolator, converts the result to
 * internal points, and stores them in the series' point cache.
 */
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

class LineDataValueProcessor implements DataChangeListener
{
    private final List<InternalDataPoint> points = new ArrayList<>();
    private final DataPointConverter2 converter;

    LineDataValueProcessor(DataPointConverter2 converter)
    {
        this.converter = converter;
    }

    @Override
    public void onDataChanged(Series<?> series, List<? extends Data<?, ?>> dataChanges)
    {
        final LineSeries lineSeries = ((LineSeries) series);
        final DataValueInterpolator interpolator = lineSeries.getDataValueInterpolator();
        // The list is reused across calls, so it is cleared first to drop the points from the
        // previous change.
        points.clear();
        dataChanges = interpolateValues(interpolator, dataChanges);
        points.addAll(converter.convert(dataChanges, series.pointFactory, series.pointCache, series.pointCallback, series.axisPairPicker, series));
        series.pointCache.setPoints(points);
    }

    private <Tx, Ty> List<? extends Data<?, ?>> interpolateValues(DataValueInterpolator<?, ?> interpolator, List<? extends Data<?, ?>> dataChanges)
    {
        // The unchecked casts bind the wildcard interpolator and the wildcard list to shared type
        // parameters, so the list can be passed to the interpolator.
        return ((DataValueInterpolator<Tx, Ty>) interpolator).getDataValuesForDisplay((List<? extends Data<Tx, Ty>>) dataChanges);
    }
}
