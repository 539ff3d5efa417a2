/*
 * Holds an axis's line colour and width, the padding between its series, and its sub-styles for
 * ticks, gridlines, stripes and title. Scalar settings live in ValueHolders and are written
 * through setValueMarkChanged, so the holder records each change. The sub-style setters only swap
 * the object reference and mark nothing.
 */
package com.rentavan.charts;

import android.graphics.Color;

/**
 * The style of an axis: its line, tick marks, gridlines, stripes and title.
 */
public class AxisStyle {

    final ValueHolder<Integer> lineColor = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Float> lineWidth = new ValueHolder<Float>(1f);
    /**
     * Padding defaults are 0 between series and 0.2 between series sets; no getters exist here, so
     * other classes read these fields directly.
     */
    final ValueHolder<Float> interSeriesPadding = new ValueHolder<Float>(0f);
    final ValueHolder<Float> interSeriesSetPadding = new ValueHolder<Float>(0.2f);
    private TickStyle tickStyle = new TickStyle();
    private GridlineStyle gridlineStyle = new GridlineStyle();
    private GridStripeStyle gridStripeStyle = new GridStripeStyle();
    private AxisTitleStyle titleStyle = new AxisTitleStyle();

    public int getLineColor() {
        return lineColor.value;
    }

    public void setLineColor(int color) {
        lineColor.setValueMarkChanged(color);
    }

    public float getLineWidth() {
        return lineWidth.value;
    }

    public void setLineWidth(float width) {
        lineWidth.setValueMarkChanged(width);
    }

    public void setInterSeriesPadding(float padding) {
        interSeriesPadding.setValueMarkChanged(padding);
    }

    public void setInterSeriesSetPadding(float padding) {
        interSeriesSetPadding.setValueMarkChanged(padding);
    }

    public TickStyle getTickStyle() {
        return tickStyle;
    }

    /**
     * This replaces the object and, unlike the scalar setters, marks no change.
     */
    public void setTickStyle(TickStyle tickStyle) {
        this.tickStyle = tickStyle;
    }

    public GridlineStyle getGridlineStyle() {
        return gridlineStyle;
    }

    public void setGridlineStyle(GridlineStyle gridlineStyle) {
        this.gridlineStyle = gridlineStyle;
    }

    public GridStripeStyle getGridStripeStyle() {
        return gridStripeStyle;
    }

    public void setGridStripeStyle(GridStripeStyle gridStripeStyle) {
        this.gridStripeStyle = gridStripeStyle;
    }

    public AxisTitleStyle getTitleStyle() {
        return titleStyle;
    }

    public void setTitleStyle(AxisTitleStyle titleStyle) {
        this.titleStyle = titleStyle;
    }
}
