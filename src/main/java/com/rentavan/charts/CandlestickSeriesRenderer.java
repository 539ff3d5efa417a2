/*
 * Draws candlestick series. Each drawSeries call rebuilds per-point render data, then passes it
 * with the packed points buffer to SChartGLDrawer.drawCandlesticks in one call. The buffer holds
 * five floats per visible point, and CandlestickPointsUpdater sizes and fills it.
 */
package com.rentavan.charts;

class CandlestickSeriesRenderer extends CartesianSeriesGLRenderer<CandlestickSeriesStyle, CandlestickSeries> {

    float[] points;

    private final int[] indexBuffer = new int[2];
    private final CandlestickRenderDataFactory renderDataFactory = new CandlestickRenderDataFactory(new SeriesStyleSelector<CandlestickSeriesStyle>(), new DataPointCursor());
    private final int orientation;

    public CandlestickSeriesRenderer(CandlestickSeries series) {
        super(series);
        // The orientation is copied once at construction as the drawer's int value.
        orientation = (int) series.orientation.getGlValue();
    }

    @Override
    void drawSeries(SChartGLDrawer drawer, float[] mvpMatrix, float pixelsPerUnit) {
        if (series.shouldBeDrawn()) {
            CandlestickRenderData renderData = renderDataFactory.createRenderData(series, pixelsPerUnit);

            // The close-bar flag is the fill visibility itself, so the same value reaches the
            // drawer twice.
            boolean hasCloseBar = renderData.isFillVisible();

            // The visible point count passed here matches the five-float stride
            // CandlestickPointsUpdater wrote into points.
            drawer.drawCandlesticks(series.getDrawId(), points,
                    series, indexBuffer, series.pointCache.visiblePoints.length,
                    renderData.getOpenIndices(), renderData.getCloseIndices(),
                    renderData.getHighIndices(), renderData.getLowIndices(),
                    renderData.isFillVisible(), renderData.isLineVisible(),
                    hasCloseBar,
                    series.getBarWidth(),
                    renderData.getOpenWidths(), renderData.getCloseWidths(), orientation, pixelsPerUnit, mvpMatrix);

        }
    }

    /**
     * Capacity is counted in points and stored as five floats each, so 4 points give 20 floats;
     * any other length reallocates and drops the old contents.
     */
    void ensurePointsCapacity(int pointsCapacity) {
        if (points == null || points.length != pointsCapacity * 5) {
            points = new float[pointsCapacity * 5];
        }
    }

}
