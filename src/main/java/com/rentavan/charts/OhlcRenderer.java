/*
 * Draws an OHLC series. Each frame it rebuilds the geometry arrays for the current time. It passes
 * them to the GL drawer together with the packed point buffer and the orientation fixed at
 * construction.
 */
package com.rentavan.charts;

/**
 * Makes OpenGL calls that result in {@link OHLCSeries} being drawn. Relies on data from the
 * {@link OhlcGeometry}.
 *
 */
class OhlcRenderer extends CartesianSeriesGLRenderer<OHLCSeriesStyle, OHLCSeries>
{
    /**
     * Holds five floats per visible point (x, high, open, close, low), written by
     * OhlcPointsUpdater after ensurePointsCapacity has sized it.
     */
    float[] points;
    private final int[] pointCounts = new int[2];
    private final OhlcGeometryBuilder geomBuilder;
    private final int orientation;

    public OhlcRenderer(OHLCSeries series)
    {
        super(series);
        geomBuilder = new OhlcGeometryBuilder(new SeriesStyleSelector<OHLCSeriesStyle>(), new DataPointCursor());
        orientation = (int) series.orientation.getGlValue();
    }


    @Override
    void drawSeries(SChartGLDrawer drawer, float[] mvpMatrix, float time)
    {
        if (!series.shouldBeDrawn())
            return;

        OhlcGeometry geom = geomBuilder.buildGeometry(series, time);
        drawer.drawOHLCPoints(
                series.getDrawId(),
                points,
                series,
                pointCounts,
                series.pointCache.visiblePoints.length,
                geom.getFillColors(),
                geom.getOutlineColors(),
                orientation,
                series.alpha,
                geom.getTrunkWidths(),
                geom.getArmWidths(),
                mvpMatrix
        );
    }

    void ensurePointsCapacity(int size)
    {
        // Reallocates only when the length differs from size*5; for 40 points that is 200 floats,
        // and a smaller count also triggers a new array.
        if (points == null || points.length != size*5)
        {
            points = new float[size * 5];
        }
    }

}
