/*
 * Base for Cartesian OpenGL series renderers: before queueing or drawing, it fills unitCorners
 * from the X and Y axes' display ranges, then hands them to the drawer's queue update or to the
 * subclass's drawSeries. Both prepareRender and renderFrame recompute the viewport, so each pass
 * uses the axes' current ranges.
 */
package com.rentavan.charts;

abstract class CartesianSeriesGLRenderer<S extends SeriesStyle, T extends CartesianSeries<S>> extends AbstractSeriesRenderer<S, T> {

    static final int[] EMPTY_INT_ARRAY = new int[0];
    static final float[] EMPTY_FLOAT_ARRAY = new float[0];
    static final float[] EMPTY_FLOAT_ARRAY_2 = new float[0];

    float glScale;

    CartesianSeriesGLRenderer(T series) {
        super(series);
    }

    @Override
    public void prepareRender(DisplayScaleCoordinator renderState, SChartGLDrawer drawer) {
        computeViewport(series, unitCorners);
        drawer.updateRenderQueues(((CartesianSeries<?>)series).getRenderQueue(), series, unitCorners);
    }

    @Override
    public void renderFrame(DisplayScaleCoordinator renderState, SChartGLDrawer drawer) {
        computeViewport(series, unitCorners);
        float scale = renderState.getDisplayMetrics().density;
        drawSeries(drawer, unitCorners, scale);
    }

    abstract void drawSeries(SChartGLDrawer drawer, float[] unitCorners, float scale);

    /**
     * Stores the half spans and the minimum values of both axes' displayed ranges.
     */
    private void computeViewport(T series, float[] unitCorners) {
        @SuppressWarnings("rawtypes")
        Axis xAxis = series.getXAxis();
        @SuppressWarnings("rawtypes")
        Axis yAxis = series.getYAxis();
        if (xAxis == null || yAxis == null) {
            throw new IllegalStateException("Chart must have an X Axis and a Y Axis to draw a Series.");
        }
        Range rXAxis = xAxis.displayRange;
        Range rYAxis = yAxis.displayRange;
        // When either display range is null or invalid, unitCorners keeps whatever values it
        // already held, and the caller still queues or draws with them.
        if (Range.isNullOrInvalid(rXAxis) || Range.isNullOrInvalid(rYAxis)) {
            return;
        }
        Range xR = rXAxis;
        Range yR = rYAxis;
        // Index 0 and 1 hold half spans, 2 and 3 the minimums; for example a span of 20 stores 10
        // at index 0.
        unitCorners[0] = (float) xR.computeSpan() / 2;
        unitCorners[1] = (float) yR.computeSpan() / 2;

        unitCorners[2] = (float) (xR.minValue);
        unitCorners[3] = (float) (yR.minValue);
    }

}
