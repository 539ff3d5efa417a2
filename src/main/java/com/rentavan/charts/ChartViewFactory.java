package com.rentavan.charts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Makes the view the series are drawn in, and sets view backgrounds.
 */
final class ChartViewFactory {

    private ChartViewFactory() {
    }

    /**
     * The series are drawn in a GL texture view, which can sit between the chart's other
     * layers.
     */
    static ChartRenderView createRenderView(Context context, ChartContext chart) {
        return new TextureChartView(context, chart);
    }

    static void setViewBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
