package com.rentavan.charts;

/**
 * The renderer of one series: it rebuilds its draw data when marked as needing an update and
 * draws a frame through the GL drawer.
 */
interface UpdatableRenderer {

    boolean needsUpdate();

    void markNeedsUpdate();

    void clearNeedsUpdate();

    void prepareRender(DisplayScaleCoordinator renderState, SChartGLDrawer drawer);

    void renderFrame(DisplayScaleCoordinator renderState, SChartGLDrawer drawer);

    /**
     * Asks for the draw data to be rebuilt before the next frame.
     */
    default void requestRedraw() {
        markNeedsUpdate();
    }
}
