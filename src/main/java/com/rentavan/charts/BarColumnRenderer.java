/*
 * Draws bar and column series through SChartGLDrawer. Each drawSeries call rebuilds the per-point
 * style data, then runs a fill pass and a line pass, each only when its flag is set. The points
 * and barSums buffers are sized through ensurePointsCapacity and ensureBarSumsCapacity, and
 * barSums is zeroed after every draw that runs.
 */
package com.rentavan.charts;

import java.util.Arrays;

abstract class BarColumnRenderer <S extends BarColumnSeriesStyle, T extends BarColumnSeries<S>> extends CartesianSeriesGLRenderer<S, T> {

    float[] points;
    int dataPointCount = 0;
    /**
     * Running totals handed to both draw calls; they are zeroed at the end of drawSeries so the
     * next draw starts from zero.
     */
    float[] barSums;

    private final int[] indexBuffer = new int[2];
    private final BarColumnDataBuilder<S> renderDataFactory = new BarColumnDataBuilder<S>(new SeriesStyleSelector<S>(), new DataPointCursor());
    private final int orientation;

    BarColumnRenderer(T series) {
        super(series);
        // The orientation is copied once at construction into an int the drawer takes, so later
        // draws use that copied value.
        orientation = (int) series.orientation.getGlValue();
    }

    @Override
    void drawSeries(SChartGLDrawer drawer, float[] mvpMatrix, float pixelsPerUnit) {
        if (series.shouldBeDrawn()) {
            final float barWidth = series.getBarWidth();
            final int numberOfCornerEdges = series.getNumberOfCornerEdges();

            // Style data is rebuilt on every draw call from the series and the current
            // pixelsPerUnit.
            BarColumnRenderInfo renderData = renderDataFactory.buildData(series, pixelsPerUnit);

            // Sets the size of the arrays that gradientColors and gradientLocations are copied
            // into below.
            int numberOfDataPoints = series.dataAdapter.getDataPointsForDisplay().size();

            if (renderData.shouldDrawArea()) {
                drawer.drawBarColumnFill(series.getDrawId(), points,
                        series, barSums, indexBuffer, dataPointCount,
                        renderData.areaColors(), renderData.areaColorsBelowBaseline(),
                        renderData.areaColorGradients(), renderData.areaColorGradientsBelowBaseline(),
                        barWidth, glScale, renderData.cornerRatios(),
                        numberOfCornerEdges, renderData.gradientStopsCounts(),
                        renderData.gradientColors().toArray(new int[numberOfDataPoints][]),
                        renderData.gradientLocations().toArray(new float[numberOfDataPoints][]),
                        orientation, renderData.gradientDirection(),
                        renderData.shouldDrawLines(),
                        mvpMatrix);
            }

            // The line pass is issued after the fill pass in the same call. The fill call also
            // receives shouldDrawLines.
            if (renderData.shouldDrawLines()) {
                drawer.drawBarColumnLine(series.getDrawId(), points,
                        series, barSums, indexBuffer, dataPointCount,
                        renderData.lineColors(), renderData.lineColorsBelowBaseline(),
                        barWidth, renderData.lineWidths(), glScale,
                        renderData.cornerRatios(), numberOfCornerEdges,
                        orientation,
                        mvpMatrix);
            }

            // barSums stays null until ensureBarSumsCapacity has been called, so the reset is
            // skipped in that case.
            if (barSums != null) {
                Arrays.fill(barSums, 0.0f);
            }
        }
    }

    /**
     * Reallocates whenever the length differs, not only when it is too small, so points.length
     * equals the last requested capacity; old contents are dropped on reallocation.
     */
    void ensurePointsCapacity(int pointsCapacity) {
        if (points == null || points.length != pointsCapacity) {
            points = new float[pointsCapacity];
        }
    }

    /**
     * Same rule as ensurePointsCapacity: any length mismatch yields a fresh zeroed array of
     * exactly the requested size.
     */
    void ensureBarSumsCapacity(int capacity) {
        if (barSums == null || barSums.length != capacity) {
            barSums = new float[capacity];
        }
    }

}
