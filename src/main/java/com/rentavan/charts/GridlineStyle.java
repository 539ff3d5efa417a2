/*
 * Keeps each gridline setting in a ValueHolder. The setters use setValueMarkChanged so the change
 * is flagged, and the getters read the held value. Width, dashing and the dash pattern have
 * getters only, so they keep their defaults unless package code changes the holders: hidden, light
 * grey, width 1, solid, 4 on and 4 off.
 */
package com.rentavan.charts;

import android.graphics.Color;

/**
 * The style of the gridlines drawn across the plot area at an axis' major ticks.
 */
public class GridlineStyle {

    final ValueHolder<Boolean> gridlinesShown = new ValueHolder<Boolean>(false);
    final ValueHolder<Integer> lineColor = new ValueHolder<Integer>(Color.LTGRAY);
    final ValueHolder<Float> lineWidth = new ValueHolder<Float>(1f);
    final ValueHolder<Boolean> dashed = new ValueHolder<Boolean>(false);
    /**
     * The pattern array is shared with whoever calls getDashPattern.
     */
    final ValueHolder<float[]> dashPattern = new ValueHolder<float[]>(new float[]{4f, 4f});

    public void setGridlinesShown(boolean shown) {
        gridlinesShown.setValueMarkChanged(shown);
    }

    public boolean areGridlinesShown() {
        return gridlinesShown.value;
    }

    public void setLineColor(int color) {
        lineColor.setValueMarkChanged(color);
    }

    public int getLineColor() {
        return lineColor.value;
    }

    public float getLineWidth() {
        return lineWidth.value;
    }

    public boolean isDashed() {
        return dashed.value;
    }

    float[] getDashPattern() {
        return dashPattern.value;
    }
}
