/*
 * A chart render view drawn into a GL texture view. Like the surface variant it creates a
 * ChartGLRenderer, asks for an OpenGL ES 2 context and installs a render policy. It is non-opaque,
 * and its renderer background is set to transparent at construction. prepare asks for a redraw and
 * finish requests a frame. When the texture is destroyed, the drawer is released before the
 * superclass handles it.
 */
package com.rentavan.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.view.View;

/**
 * GL Texture view that contains a ChartGLRenderer from the library.
 */

class TextureChartView extends GLTextureView implements ChartRenderView {

    private final ChartGLRenderer renderer;
    private int borderColor;
    private float opacity;

    @SuppressLint("NewApi")
    TextureChartView(Context context, ChartContext chartContext) {
        super(context);

        renderer = new ChartGLRenderer(chartContext, false, getResources());
        setEGLContextClientVersion(2);
        setRenderPolicy(new RenderPolicy());
        setRenderer(renderer);
        setRenderMode(0);
        // A non-opaque view plus a transparent renderer background lets whatever lies behind the
        // chart show through.
        setOpaque(false);
        renderer.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void surfaceDestroyed(SurfaceTexture surface) {
        renderer.releaseDrawer();
        super.surfaceDestroyed(surface);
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
    @SuppressLint("NewApi")
    public void finish() {
        requestRender();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setBackgroundColor(int color) {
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
