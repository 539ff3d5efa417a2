package com.rentavan.charts;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Drives the chart's OpenGL drawing: surface callbacks create the drawer and set the viewport, and
 * each frame clears to the background colour, dispatches every series to the drawer and can read
 * the frame back as a snapshot bitmap. Every method that touches the drawer or the redraw flag
 * holds the shared static lock, so requestRedraw, setBackgroundColor and releaseDrawer do not
 * interleave with a frame in progress. onSurfaceCreated must run before onSurfaceChanged or
 * onDrawFrame, since both use glDrawer without a null check.
 */
class ChartGLRenderer implements GLRenderer {
    
    /**
     * Static, so it is shared by every renderer instance, not just this one.
     */
    static final Object lock = new Object(); 
             
    private boolean snapshotRequested;

    private int width, height;
    
    private RgbaColor backgroundState = new RgbaColor(0);
    private SChartGLDrawer glDrawer = null;
    private final SChartGLErrorHandler errorHandler = new SChartGLErrorHandler();

    /**
     * Set by surface changes and requestRedraw and cleared once each frame is dispatched; a frame
     * also redraws while any series renderer reports needsUpdate.
     */
    private boolean needsRedraw = false;

    private final ChartContext chart;
    private final boolean antiAliased;
    private final AnimationManager animationManager;
    private final DisplayScaleCoordinator renderState;
    private final SeriesRenderDispatcher seriesRenderDispatcher;
    private final Resources resources;

    ChartGLRenderer(ChartContext chart, boolean antiAliased, Resources resources) {
        renderState = new DisplayScaleCoordinator();
        this.chart = chart;
        this.antiAliased = antiAliased;
        this.resources = resources;
        animationManager = new AnimationManager();
        seriesRenderDispatcher = new SeriesRenderDispatcher(DefaultFactories.createStyleProvider());
    }

    private void clearFrame(RgbaColor backgroundState) {
        GLES20.glClearColor(backgroundState.red, backgroundState.green, backgroundState.blue, backgroundState.alpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
    }
    
    private boolean hasAnimatingSeries(List<Series<?>> series) {
        for (int i = 0, len = series.size(); i < len; i++) {
            if (series.get(i).renderer.needsUpdate()) {
                return true;
            }
        }
        return false;
    }

    private void refreshRenderables(List<StackedSeriesGroup> groups) {
        for (int i = 0, len = groups.size(); i < len; i++) {
            groups.get(i).refresh();
        }
    }

    void releaseDrawer() {
        synchronized (lock) {
            if (glDrawer != null) {
                glDrawer.release();
                glDrawer = null;
            }
            renderState.clear();
        }
    }

    @SuppressLint("WrongCall")
    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (lock) {
            try {
                // OR-ing keeps a pending request from requestRedraw even when no series is
                // animating.
                needsRedraw |= hasAnimatingSeries(chart.seriesList);
                glDrawer.beginRender(needsRedraw);
                if (needsRedraw) {
                    refreshRenderables(chart.getStackedSeriesGroups());
                }
                clearFrame(backgroundState);
                seriesRenderDispatcher.render(chart.seriesList, needsRedraw, renderState, glDrawer);
                needsRedraw = false;
                glDrawer.endRender(animationManager);

                if (snapshotRequested) {
                    chart.onSnapshotCaptured(captureBitmap(width, height, gl));
                    snapshotRequested = false;
                }
            } catch (RuntimeException ex) {
                Logger.error(chart.getContext().getString(R.string.ChartRendererExceptionInGL));
                throw ex;
            }
        }
    }
    

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        synchronized (lock) {
            this.width = width;
            this.height = height;
            GLES20.glViewport(0, 0, width, height);
            // Pixel-to-clip scale factors: a 1080-pixel-wide surface gives 2/1080, since clip
            // space spans 2 units from -1 to 1.
            renderState.apply(2.0f / width, 2.0f / height, resources.getDisplayMetrics());
            glDrawer.setFrameBufferSize(width, height);
            needsRedraw = true;

        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        synchronized (lock) {
            // A new surface comes with a new GL context, so any older drawer is released before
            // being replaced.
            if (glDrawer != null) {
                glDrawer.release();
            }
            glDrawer = new SChartGLDrawer(antiAliased, errorHandler);
            needsRedraw = true;
        }
    }

    void setBackgroundColor(int color) {
        synchronized (lock) {
            backgroundState = new RgbaColor(color);
        }
    }

    // Reads the frame buffer into a bitmap, flipping it vertically and swapping red and blue.
    private static Bitmap captureBitmap(int width, int height, GL10 gl) {
        int b[] = new int[width * height];
        int bt[] = new int[width * height];
        IntBuffer ib = IntBuffer.wrap(b);
        ((Buffer) ib).position(0);

        gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);

        // Convert raw GL pixels into a bitmap.
        for (int i = 0, k = 0; i < height; ++i, ++k) {
            for (int j = 0; j < width; ++j) {
                int pix = b[i * width + j];
                // Swaps the lowest and third bytes while keeping alpha and green, turning the GL
                // byte order as read into the ARGB ints Bitmap expects; for example 0xFF0000AA
                // becomes 0xFFAA0000.
                int pb = pix >> 16 & 0xff;
                int pr = pix << 16 & 0x00ff0000;
                int pix1 = pix & 0xff00ff00 | pr | pb;
                // GL row 0 is the bottom of the image, so rows are written in reverse; with height
                // 4, row 0 lands in row 3.
                bt[(height - k - 1) * width + j] = pix1;
            }
        }
        
        return Bitmap.createBitmap(bt, width, height, Bitmap.Config.ARGB_8888);
    }

    void requestRedraw() {
        synchronized (lock) {
            needsRedraw = true;
        }
    }

    /**
     * Takes effect on the next onDrawFrame, which captures that frame and then clears the flag.
     */
    public void requestSnapshot() {
        snapshotRequested = true;
    }

}
