package com.rentavan.charts;

/**
 * Updates the points of an {@link OHLCSeries}. Writes five floats per point into the renderer's
 * points array: x, high, open, close and low. It also updates the point's y position to the
 * midpoint of its high and low values.
 */
class OhlcPointsUpdater extends CartesianRangeCalculator
{

    @Override
    void refresh()
    {
        // The cast requires the series renderer to be an OhlcRenderer.
        OhlcRenderer renderer = (OhlcRenderer) series.renderer;
        // Ensure points array has the right capacity
        renderer.ensurePointsCapacity(series.pointCache.visiblePoints.length);

        // Each point takes five floats: x, high, open, close, low. Point i starts at 5*i, so point
        // 2 fills indices 10 to 14.
        for (int i = 0, index = 0; i<series.pointCache.visiblePoints.length; i++)
        {
            InternalDataPoint p = series.pointCache.visiblePoints[i];
            renderer.points[index++] = (float) p.displayX;
            renderer.points[index++] = (p.values.get("High").floatValue());
            renderer.points[index++] = (p.values.get("Open").floatValue());
            renderer.points[index++] = (p.values.get("Close").floatValue());
            renderer.points[index++] = (p.values.get("Low").floatValue());
            // displayY becomes the midpoint of high and low; high 12 and low 8 give 10.
            p.displayY = (p.values.get("High").doubleValue() + p.values.get("Low").doubleValue()) / 2.0;
        }
    }

    /**
     * Creates a new {@link OhlcPointsUpdater}.
     *
     * @param series The series this calculator is related to.
     */
    OhlcPointsUpdater(OHLCSeries series)
    {
        super(false, series);
    }
}
