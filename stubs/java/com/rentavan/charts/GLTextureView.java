package com.rentavan.charts;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * Stand-in for the chart library's GL texture view (a TextureView with its own EGL context and
 * GL thread), which is not part of this source. It takes the renderer and the render calls but
 * creates no EGL context and runs no GL thread, so nothing is drawn in it.
 */
class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * The renderer that draws into the view.
     */
    interface Renderer {
    }

    private Renderer renderer;
    private RenderPolicy renderPolicy;
    private int renderMode;
    private int eglContextClientVersion;

    GLTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        eglContextClientVersion = version;
    }

    public void setRenderPolicy(RenderPolicy renderPolicy) {
        this.renderPolicy = renderPolicy;
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void requestRender() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceDestroyed(surface);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public void surfaceDestroyed(SurfaceTexture surface) {
    }
}
