/*
 * The constructor and setFrameBufferSize only store their arguments in private fields that nothing
 * here reads, and every other method, including each draw call, has an empty body. So the error
 * handler is never called, no frame is begun or ended, and the animation manager passed to
 * endRender is ignored.
 */
package com.rentavan.charts;

/**
 * Stand-in for the chart library's OpenGL ES drawer (its shader programs and vertex buffers),
 * which is not part of this source. It takes the same calls as the real drawer so that the
 * renderers run, and does no GL work: the series' GL layer stays empty.
 */
class SChartGLDrawer {

    private final boolean antiAliased;
    private final SChartGLErrorHandler errorHandler;
    private int frameWidth;
    private int frameHeight;

    SChartGLDrawer(boolean antiAliased, SChartGLErrorHandler errorHandler) {
        this.antiAliased = antiAliased;
        this.errorHandler = errorHandler;
    }

    void setFrameBufferSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    void beginRender(boolean redraw) {
    }

    void endRender(AnimationManager animationManager) {
    }

    void release() {
    }

    void updateRenderQueues(SeriesPointCache renderQueue, Series<?> series, float[] unitCorners) {
    }

    void drawLineStrip(int drawId, float[] points, Series<?> series, int[] colorIndices, int pointCount, int startIndex,
                       int endIndex, float lineWidth, float baseline, float[] colors, int colorCount, float orientation,
                       float[] unitCorners) {
    }

    void drawFillWithConstantBaseline(int drawId, float[] points, Series<?> series, int[] colorIndices, int pointCount,
                                      int fillStartIndex, int fillEndIndex, int fillBaseIndex, int fillBaseCount,
                                      float baseline, int fillColorIndex, int[] fillColorIndices, float[] fillColors,
                                      float orientation, int colorCount, float[] unitCorners) {
    }

    void drawFillWithVariableBaseline(int drawId, float[] points, Series<?> series, float[] basePoints, int[] colorIndices,
                                      int pointCount, int fillStartIndex, int fillEndIndex, int fillBaseIndex,
                                      int fillBaseCount, int fillColorIndex, int[] fillColorIndices, float[] fillColors,
                                      float orientation, float gradientDirection, float[] unitCorners) {
    }

    void drawDataPoints(int drawId, float[] points, Series<?> series, int[] colors, float[] sizes, int[] indices,
                        int pointCount, float[] unitCorners, int[] colorIndices) {
    }

    void drawDataPoints(int drawId, float[] points, Series<?> series, int[] colors, int[] indices, int pointCount,
                        int startIndex, int endIndex, float outerSize, float innerSize, float orientation,
                        float[] unitCorners) {
    }

    void drawBarColumnFill(int drawId, float[] points, Series<?> series, float[] barSums, int[] indices, int indexCount,
                           int[] leftIndices, int[] rightIndices, int[] topIndices, int[] bottomIndices,
                           float barWidth, float cornerRatio, float[] colors, int colorCount, int[] gradientStops,
                           int[][] gradientColors, float[][] gradientLocations, int gradientDirection, int orientation,
                           boolean drawArea, float[] unitCorners) {
    }

    void drawBarColumnLine(int drawId, float[] points, Series<?> series, float[] barSums, int[] indices, int indexCount,
                           int[] leftIndices, int[] rightIndices, float barWidth, float[] lineWidths, float cornerRatio,
                           float[] colors, int colorCount, int orientation, float[] unitCorners) {
    }

    void drawCandlesticks(int drawId, float[] points, Series<?> series, int[] indices, int indexCount, int[] openIndices,
                          int[] closeIndices, int[] highIndices, int[] lowIndices, boolean drawFill,
                          boolean drawOutline, boolean drawStick, float width, float[] colors, float[] widths,
                          int colorCount, float orientation, float[] unitCorners) {
    }

    void drawOHLCPoints(int drawId, float[] points, Series<?> series, int[] pointCounts, int pointCount,
                        int[] fillColors, int[] outlineColors, int orientation, float alpha, float[] trunkWidths,
                        float[] armWidths, float[] unitCorners) {
    }
}
