/*
 * Packs each visible candlestick point into the renderer's float buffer as five values: display x,
 * then High, Open, Close and Low. It also sets each point's displayY to the midpoint of high and
 * low.
 */
package com.rentavan.charts;

class CandlestickPointsUpdater extends CartesianRangeCalculator {

    CandlestickPointsUpdater(CandlestickSeries series) {
        super(false, series);
    }

    @Override
    void refresh() {
        Series series = this.series;

        final CandlestickSeriesRenderer renderer = (CandlestickSeriesRenderer) series.renderer;
        // Sizing must happen before the loop because the buffer length is tied to the current
        // visible point count.
        renderer.ensurePointsCapacity(series.pointCache.visiblePoints.length);

        for (int index = 0; index < series.pointCache.visiblePoints.length; ++index) {
            InternalDataPoint p = series.pointCache.visiblePoints[index];
            // The stride of 5 matches ensurePointsCapacity, which allocates five floats per point;
            // for example, point 2 starts at offset 10.
            int floatPos = index * 5;
            renderer.points[floatPos] = (float) p.displayX;
            renderer.points[floatPos + 1] = p.values.get("High").floatValue();
            renderer.points[floatPos + 2] = p.values.get("Open").floatValue();
            renderer.points[floatPos + 3] = p.values.get("Close").floatValue();
            renderer.points[floatPos + 4] = p.values.get("Low").floatValue();
            // Example: High 12 and Low 8 give displayY 10.
            p.displayY = (p.values.get("High").doubleValue() + p.values.get("Low").floatValue()) / 2d;
        }
    }

}
