package com.rentavan.charts;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Embeds an instance of {@link ShinobiChart} into a view. Once embedded, the instance of {@link ShinobiChart} can be retrieved using
 * {@link #getShinobiChart()}.
 */
public class ChartView extends FrameLayout {

    private final ChartContext chart;

    /**
     * Embeds an instance of {@link ShinobiChart} into the view. Once embedded, the instance of {@link ShinobiChart} can be retrieved using
     * {@link #getShinobiChart()}.
     *
     * @param context     Context object for the current state of the application.
     * @param attributeSet A collection of attributes passed through the XML tag.
     */
    public ChartView(Context context, AttributeSet attributeSet) {
        // A defStyle of 0 applies no default style beyond the theme.
        this(context, attributeSet, 0);
    }

    /**
     * Embeds an instance of {@link ShinobiChart} into the view. Once embedded, the instance of {@link ShinobiChart} can be retrieved using
     * {@link #getShinobiChart()}.
     *
     * @param context  Context object for the current state of the application.
     */
    public ChartView(Context context) {
        // Passes a null attribute set for views built in code rather than inflated from XML.
        this(context, null);
    }

    /**
     * Embeds an instance of {@link ShinobiChart} into the view. Once embedded, the instance of {@link ShinobiChart} can be retrieved using
     * {@link #getShinobiChart()}.
     *
     * @param context     Context object for the current state of the application.
     * @param attributeSet A collection of attributes passed through the XML tag.
     * @param defStyle The default style to apply to this view. If 0, no style
     *        will be applied (beyond what is included in the theme). This may
     *        either be an attribute resource, whose value will be retrieved
     *        from the current theme, or an explicit style resource describing
     *        attributeSet attribute values.
     */
    public ChartView(Context context, AttributeSet attributeSet, int defStyle) {
        // The chart is built after super, so getContext() returns the context given to this view.
        super(context, attributeSet, defStyle);
        // Create an instance of the ChartContext class.
        chart = new ChartContext(getContext(), attributeSet, defStyle);
        // Add the ChartContext as the only view within the ChartView.
        addView(chart);
    }

    /**
     * Passes the {@code onCreate} call on to the embedded chart. You should call {@code onCreate} within your
     * {@link android.app.Activity}'s {@code onCreate} method.
     *
     * @param savedInstanceState see {@link android.app.Activity#onCreate}
     */
    public final void onCreate(Bundle savedInstanceState) {
        // The view gets no activity callbacks by itself, so the host must forward each lifecycle
        // call for the chart to follow it.
        chart.onCreate(savedInstanceState);
    }

    /**
     * Passes the {@code onDestroy} call on to the embedded chart. You should call {@code onDestroy} within your
     * {@link android.app.Activity}'s {@code onDestroy} method.
     */
    public final void onDestroy() {
        // Call this from the host's onDestroy; the chart is not released by removing the view.
        chart.onDestroy();
    }

    /**
     * Passes the {@code onPause} call on to the embedded chart. You should call {@code onPause} within your
     * {@link android.app.Activity}'s {@code onPause} method.
     */
    public void onPause() {
        chart.onPause();
    }

    /**
     * Passes the {@code onResume} call on to the embedded chart. You should call {@code onResume} within your
     * {@link android.app.Activity}'s {@code onResume} method.
     */
    public void onResume() {
        // Call this when the host resumes, after the matching onPause.
        chart.onResume();
    }

    /**
     * Gets the {@link com.rentavan.charts.ShinobiChart} present in the view.
     *
     * @return the {@link com.rentavan.charts.ShinobiChart}
     */
    public final ShinobiChart getShinobiChart() {
        // Always returns the ChartContext made in the constructor; the field is final, so it stays
        // the same object for the life of the view.
        return chart;
    }

}
