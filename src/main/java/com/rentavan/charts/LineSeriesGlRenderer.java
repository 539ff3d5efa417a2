/*
 * Draws one line series in three layers: fills, then the line strip, then markers. Each drawSeries
 * call first takes the current arrays and baseline from the two PointBuffers. It then builds
 * LineDrawData from the series style, hands any tracked stacked points to the point cache, and
 * issues the draw calls. The fields set by copyBuffers are read by the draw helpers within the
 * same call.
 */
package com.rentavan.charts;

class LineSeriesGlRenderer extends CartesianSeriesGLRenderer<LineSeriesStyle, LineSeries>
{
    private float[] points;
    private float[] secondaryPoints;
    private float[] segmentPoints;
    private int[] indices;
    private int pointCount;

    /**
     * Passed to each draw call; nothing in this class assigns its four entries.
     */
    private final int[] colorIndices = new int[4];

    /**
     * Its own style selector and cursor are used only to build the LineDrawData in drawSeries.
     */
    private final LineSeriesGeometryBuilder cursorHelper = new LineSeriesGeometryBuilder(new SeriesStyleSelector<LineSeriesStyle>(), new DataPointCursor());
    private final LineSeriesBufferUpdater.PointBuffer primaryBuffer;
    private final LineSeriesBufferUpdater.PointBuffer secondaryBuffer;


    LineSeriesGlRenderer(LineSeries series, LineSeriesBufferUpdater.PointBuffer primaryBuffer, LineSeriesBufferUpdater.PointBuffer secondaryBuffer)
    {
        super(series);
        this.primaryBuffer = primaryBuffer;
        this.secondaryBuffer = secondaryBuffer;
    }

    /**
     * Draws nothing when LineDrawData reports no line; the strip uses the current-points array and
     * glScale.
     */
    private void drawLines(SChartGLDrawer drawer, int pointCount, LineDrawData lineDrawData)
    {
        if (lineDrawData.hasLine()) {
            drawer.drawLineStrip(series.getDrawId(),
                    points,
                    series,
                    colorIndices,
                    pointCount,
                    lineDrawData.getPointCount(),
                    lineDrawData.getFillPointCount(),
                    lineDrawData.getLineWidth(),
                    glScale,
                    lineDrawData.getLinePoints(),
                    lineDrawData.getLinePoints().length,
                    series.orientation.getGlValue(),
                    unitCorners);
        }
    }

    private void pushPointsToSeries()
    {
        // hand the stacked points over to the series' data store
        if (this.series.shouldTrackStackedPoints()) {
            series.pointCache.setStackedPoints(series.stackedPoints);
        }
    }

    /**
     * @param vertices unused in this implementation; the points come from the buffers instead.
     */
    @Override
    void drawSeries(SChartGLDrawer drawer, float[] vertices, float baselineY)
    {
        // A series that should not be drawn skips everything, including the stacked-point
        // hand-off.
        if (!series.shouldBeDrawn()) {
            return;
        }

        // Must run before buildPath, which is given glScale, and before the draw helpers, which
        // read the copied fields.
        copyBuffers(primaryBuffer, secondaryBuffer);
        LineDrawData lineDrawData = cursorHelper.buildPath(series, baselineY, glScale);

        pushPointsToSeries();
        drawFills(drawer, pointCount, lineDrawData);
        drawLines(drawer, pointCount, lineDrawData);
        drawMarkers(drawer, lineDrawData);
    }

    /**
     * The line and fills read the current-points buffer, while marker positions go into the
     * visible-points buffer's array. glScale becomes the primary baseline, replacing any value
     * fillSegments set. The arrays are shared by reference, not copied.
     */
    private void copyBuffers(LineSeriesBufferUpdater.PointBuffer primaryBuffer, LineSeriesBufferUpdater.PointBuffer secondaryBuffer)
    {
        this.glScale = primaryBuffer.baseline;
        pointCount = secondaryBuffer.pointCount;
        points = secondaryBuffer.points;
        secondaryPoints = secondaryBuffer.secondaryPoints;
        segmentPoints = primaryBuffer.points;
        indices = primaryBuffer.indices;
    }

    private void drawFills(SChartGLDrawer drawer, int pointCount, LineDrawData lineDrawData)
    {
        if (!lineDrawData.hasFill()) {
            return;
        }

        // With a constant baseline the fill is built with glScale. Otherwise the secondary points
        // are passed in to give a lower edge for each vertex.
        if (series.hasConstantBaseline()) {
            drawer.drawFillWithConstantBaseline(series.getDrawId(),
                    points,
                    series,
                    colorIndices,
                    pointCount,
                    lineDrawData.getFillStartIndex(),
                    lineDrawData.getFillEndIndex(),
                    lineDrawData.getFillBaseIndex(),
                    lineDrawData.getFillBaseCount(),
                    glScale,
                    lineDrawData.getFillColorIndex(),
                    lineDrawData.getColorIndices(),
                    lineDrawData.getFillPoints(),
                    series.orientation.getGlValue(),
                    lineDrawData.getColorCount(),
                    unitCorners);
        } else {
            drawer.drawFillWithVariableBaseline(series.getDrawId(),
                    points,
                    series,
                    secondaryPoints,
                    colorIndices,
                    pointCount,
                    lineDrawData.getFillStartIndex(),
                    lineDrawData.getFillEndIndex(),
                    lineDrawData.getFillBaseIndex(),
                    lineDrawData.getFillBaseCount(),
                    lineDrawData.getFillColorIndex(),
                    lineDrawData.getColorIndices(),
                    lineDrawData.getFillPoints(),
                    series.orientation.getGlValue(),
                    lineDrawData.getColorCount(),
                    unitCorners);
        }
    }

    private void drawMarkers(SChartGLDrawer drawer, LineDrawData lineDrawData)
    {
        // Each display point takes two floats, so markerCount is in floats; for example, 4 display
        // points give 8. The loop writes into the primary buffer's points array, which must hold
        // at least that many floats, and both marker passes read these positions.
        int displayCount = series.pointCache.displayPoints.length;
        int markerCount = displayCount * 2;

        // Collect the data points
        for (int i = 0; i < displayCount; ++i) {
            InternalDataPoint dataPoint = series.pointCache.displayPoints[i];
            int baseIndex = i * 2;
            segmentPoints[baseIndex] = (float) dataPoint.displayX;
            segmentPoints[baseIndex + 1] = (float) dataPoint.displayY;
        }
        if (lineDrawData.hasMarkers()) {
            drawer.drawDataPoints(series.getDrawId(),
                    segmentPoints,
                    series,
                    lineDrawData.getMarkerIndices(),
                    lineDrawData.getMarkerPoints(),
                    indices,
                    markerCount,
                    unitCorners,
                    colorIndices);
        }

        // Secondary markers reuse the same positions and indices, with their own marker indices
        // and marker points.
        if (lineDrawData.hasSecondaryMarkers()) {
            drawer.drawDataPoints(series.getDrawId(),
                    segmentPoints,
                    series,
                    lineDrawData.getSecondaryMarkerIndices(),
                    lineDrawData.getSecondaryMarkerPoints(),
                    indices,
                    markerCount,
                    unitCorners,
                    colorIndices);
        }
    }
}
