package com.rentavan.charts;

import android.view.ViewConfiguration;

/* package */ class TouchConfiguration {

    final int touchSlop; // Value returned by standard UI framework.
    final int panSlop; // Scaled by the display density.
    final int zoomSlop;
    final int minFlingVelocity;
    final int doubleTapTimeout;
    /**
     * This is the only mutable timeout. Both timeouts are unscaled milliseconds from
     * ViewConfiguration.
     */
    int longPressTimeout;

    /**
     * Returns the standard touch slop or the smaller pan slop, depending on the chart.
     */
    int getActiveSlop() {
        return chart.usesSystemTouchSlop() ? touchSlop : panSlop;
    }

    private final ViewConfiguration viewConfiguration;
    private final ChartContext chart;

    /* package */ TouchConfiguration(ChartContext chart) {
        this.chart = chart;
        viewConfiguration = ViewConfiguration.get(chart.getContext());
        float density = chart.getResources().getDisplayMetrics().density;
        touchSlop = viewConfiguration.getScaledTouchSlop();
        // Pan and zoom slops are density-scaled constants. At density 2 they come to 10 and 40
        // pixels.
        panSlop = ViewLayoutUtils.scaleToInt(density, 5.0F);
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        longPressTimeout = ViewConfiguration.getLongPressTimeout();
        zoomSlop = ViewLayoutUtils.scaleToInt(density, 20.0F);
    }
}
