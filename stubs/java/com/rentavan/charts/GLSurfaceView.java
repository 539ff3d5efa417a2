package com.rentavan.charts;

import android.content.Context;

/**
 * Stand-in for the chart library's GL surface view: Android's GL surface view with the chart's
 * render policy.
 */
class GLSurfaceView extends android.opengl.GLSurfaceView {

    private RenderPolicy renderPolicy;

    GLSurfaceView(Context context) {
        super(context);
    }

    void setRenderPolicy(RenderPolicy renderPolicy) {
        this.renderPolicy = renderPolicy;
    }
}
