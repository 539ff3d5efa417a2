/*
 * Tracks one series and a plot-area position, adding a Tooltip to the chart layout while shown and
 * removing it on hide. show, hide and refresh invalidate the overlay, and the layout's measure,
 * layout and draw calls then place the tooltip and paint the two lines.
 */
package com.rentavan.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

/**
 * Lines across the plot area through a data point, with a tooltip of the point's values. It is
 * hidden until {@link #show(CartesianSeries, PointF)} is called.
 */
public class Crosshair {

    enum DisplayState {
        HIDDEN,
        SHOWN
    }

    DisplayState displayState = DisplayState.HIDDEN;
    private final ChartContext chart;
    private final CrosshairStyle style = new CrosshairStyle();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF position = new PointF();
    /**
     * At most one tooltip exists; it belongs to trackedSeries and is replaced when show is called
     * for a different series.
     */
    private CartesianSeries<?> trackedSeries;
    private Tooltip tooltip;
    private boolean needsLayout = true;

    Crosshair(ChartContext chart) {
        this.chart = chart;
    }

    public CrosshairStyle getStyle() {
        return style;
    }

    /**
     * Shows the crosshair through {@code position} (pixels in the plot area) for a point of
     * {@code series}.
     */
    void show(CartesianSeries<?> series, PointF position) {
        // Switching series discards the old tooltip first so a new one is made below; showing the
        // same series again keeps its tooltip and only moves it.
        if (tooltip != null && trackedSeries != series) {
            chart.chartView.removeTooltip(tooltip);
            tooltip = null;
        }
        trackedSeries = series;
        this.position.set(position);
        displayState = DisplayState.SHOWN;
        if (tooltip == null) {
            tooltip = new Tooltip(chart.getContext(), series);
            chart.chartView.addTooltip(tooltip);
        }
        // Marks layout dirty so the next layout pass repositions the tooltip at the new point.
        forceLayout();
        chart.chartView.invalidateOverlay();
    }

    void hide() {
        displayState = DisplayState.HIDDEN;
        if (tooltip != null) {
            chart.chartView.removeTooltip(tooltip);
            tooltip = null;
        }
        trackedSeries = null;
        chart.chartView.invalidateOverlay();
    }

    boolean isActive() {
        return displayState == DisplayState.SHOWN && trackedSeries != null;
    }

    void forceLayout() {
        needsLayout = true;
        if (tooltip != null) {
            tooltip.forceLayout();
        }
    }

    /**
     * Drops the crosshair when its series left the chart.
     */
    void refresh() {
        // Only a series no longer in the chart's list hides the crosshair.
        if (trackedSeries != null && !chart.seriesList.contains(trackedSeries)) {
            hide();
        }
    }

    void measure(int widthMeasureSpec, int heightMeasureSpec) {
        if (tooltip != null) {
            tooltip.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Places the tooltip beside the crosshair's point, kept inside the plot area.
     */
    void layout(int left, int top, int right, int bottom) {
        // Skipped while nothing changed since the last placement; needsLayout is reset at the end.
        if (tooltip == null || !needsLayout) {
            return;
        }
        int width = tooltip.getMeasuredWidth();
        int height = tooltip.getMeasuredHeight();
        int padding = (int) (style.crosshairPadding.value * chart.getResources().getDisplayMetrics().density);
        // With bounds 0, 0, 400, 300, a 100 by 40 tooltip and 10 px padding, the point (350, 20)
        // gives x = min(max(360, 0), 300) = 300 and y = min(max(20 - 40 - 10, 0), 260) = 0, so the
        // tooltip is pushed left and down to stay inside.
        int x = (int) Math.min(Math.max(left + position.x + padding, left), right - width);
        int y = (int) Math.min(Math.max(top + position.y - height - padding, top), bottom - height);
        tooltip.layout(x, y, x + width, y + height);
        needsLayout = false;
    }

    void draw(Canvas canvas, Rect plotBounds) {
        paint.setColor(style.getLineColor());
        paint.setStrokeWidth(style.getLineWidth() * chart.getResources().getDisplayMetrics().density);
        // position is relative to the plot area, so it is offset by the bounds' top-left corner
        // before full-width and full-height lines are drawn.
        float x = plotBounds.left + position.x;
        float y = plotBounds.top + position.y;
        canvas.drawLine(x, plotBounds.top, x, plotBounds.bottom, paint);
        canvas.drawLine(plotBounds.left, y, plotBounds.right, y, paint);
    }
}
