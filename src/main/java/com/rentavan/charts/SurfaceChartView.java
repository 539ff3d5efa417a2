/*
 * A chart render view drawn on a GL surface. It creates a ChartGLRenderer for the chart context,
 * asks for an OpenGL ES 2 context and a translucent surface format, and installs a render policy.
 * prepare asks the renderer to redraw, takeSnapshot asks it for a snapshot, and finish requests a
 * frame. When the surface is destroyed, the renderer's drawer is released before the superclass
 * handles the teardown.
 */
package com.rentavan.charts;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.View;

/**
 * GL Surface view that contains a ChartGLRenderer from the library.
 */

class SurfaceChartView extends GLSurfaceView implements ChartRenderView {

    private final ChartGLRenderer renderer;
    private int borderColor;
    private float opacity;

    SurfaceChartView(Context context, ChartContext chartContext) {
        super(context);

        renderer = new ChartGLRenderer(chartContext, false, getResources());
        setEGLContextClientVersion(2);
        setRenderPolicy(new RenderPolicy());
        setZOrderOnTop(false);
        setRenderer(renderer);
        setRenderMode(0);
        // A translucent pixel format lets content behind the surface show through transparent
        // pixels.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The drawer is released first, while the superclass has not yet handled the surface's
        // destruction.
        renderer.releaseDrawer();
        super.surfaceDestroyed(holder);
    }

    @Override
    public void prepare() {
        renderer.requestRedraw();
    }

    @Override
    public void takeSnapshot() {
        renderer.requestSnapshot();
    }

    @Override
    public void finish() {
        requestRender();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setBackgroundColor(int color) {
        // The colour goes to the renderer, not to the View's own background.
        renderer.setBackgroundColor(color);
    }

    @Override
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    @Override
    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }
}
