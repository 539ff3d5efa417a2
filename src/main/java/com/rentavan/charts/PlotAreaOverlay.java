package com.rentavan.charts;

import android.content.Context;
import android.view.View;

/**
 * A view drawn centred over the plot area. The chart shows it only in the editions that
 * {@link DefaultFactories#isDefaultEnabled()} enables.
 */
class PlotAreaOverlay extends View {

    PlotAreaOverlay(Context context) {
        super(context);
    }

    /**
     * Measures the overlay within the plot area (left, top, right, bottom) and lays it out at
     * its measured size.
     */
    void layoutIn(int left, int top, int right, int bottom) {
        measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.AT_MOST));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
