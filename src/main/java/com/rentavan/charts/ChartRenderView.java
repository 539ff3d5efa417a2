package com.rentavan.charts;

import android.view.View;
import android.view.ViewGroup;

/**
 * An internal interface that views that render chart data should implement.
 */

interface ChartRenderView extends AnimationLifecycle {

    View getView();

    /**
     * Both views only pass a snapshot request on to the renderer rather than capturing
     * immediately.
     */
    void takeSnapshot();

    void setLayoutParams(ViewGroup.LayoutParams params);

    void setBackgroundColor(int color);

    void setBorderColor(int backgroundColor);

    void setOpacity(float opacity);

    void onPause();

    void onResume();

    /**
     * Asks for a new frame.
     */
    void requestRender();

    /**
     * Called after the plot area was laid out: the series are drawn again at the new size.
     */
    default void updateLayout() {
        requestRender();
    }
}
