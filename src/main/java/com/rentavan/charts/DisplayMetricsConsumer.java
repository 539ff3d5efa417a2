package com.rentavan.charts;

import android.util.DisplayMetrics;

/**
 * Receives two scale values along with the DisplayMetrics.
 */
interface DisplayMetricsConsumer {

    /**
     * The x and y scales arrive separately, so each direction can be scaled independently.
     */
    public void apply(float xScale, float yScale, DisplayMetrics displayMetrics);

}
