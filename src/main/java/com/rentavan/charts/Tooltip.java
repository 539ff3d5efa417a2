package com.rentavan.charts;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The crosshair's tooltip: a view that shows the values of the data point of the series it
 * tracks.
 */
class Tooltip extends FrameLayout {

    private final CartesianSeries<?> trackedSeries;
    private final View view;

    Tooltip(Context context, CartesianSeries<?> trackedSeries) {
        super(context);
        this.trackedSeries = trackedSeries;
        this.view = new DefaultTooltipView(context);
        addView(view);
    }

    CartesianSeries<?> getTrackedSeries() {
        return trackedSeries;
    }

    View getView() {
        return view;
    }
}
