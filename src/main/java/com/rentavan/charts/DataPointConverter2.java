/*
 * Turns a series' data entries into internal points, using the supplied factory, caches, callback
 * and skip rule.
 */
package com.rentavan.charts;

import java.util.List;

interface DataPointConverter2 {
    List<InternalDataPoint> convert(List<? extends Data<?, ?>> dataPoints, DataPointFactory dataPointFactory, SeriesPointCache seriesPointCache, PointCallback pointCallback, AxisPairPicker axisPairPicker, Series<?> series);
}
