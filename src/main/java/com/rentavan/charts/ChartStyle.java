package com.rentavan.charts;

import android.graphics.Color;

/**
 * A class that defines the style of a {@link ShinobiChart}.
 */
public final class ChartStyle {

    /**
     * copyFrom writes through setValueIfUnchanged and the public setters use setValueMarkChanged,
     * so each holder keeps a changed state that decides what a copy may overwrite.
     */
    final ValueHolder<Integer> backgroundColor;
    final ValueHolder<Integer> plotAreaBorderColor;
    final ValueHolder<Integer> borderColor;
    final ValueHolder<Float> borderWidth;
    final ValueHolder<Integer> canvasBackgroundColor;
    final ValueHolder<Integer> plotAreaBackgroundColor;
    final ValueHolder<Integer> gridlineColor;
    final ValueHolder<Float> gridlineWidth;

    /**
     * Defaults: every colour is white and both widths are 0.
     */
    public ChartStyle() {
        backgroundColor = new ValueHolder<Integer>(Color.WHITE);
        plotAreaBorderColor = new ValueHolder<Integer>(Color.WHITE);
        borderColor = new ValueHolder<Integer>(Color.WHITE);
        borderWidth = new ValueHolder<Float>(0.0f);
        canvasBackgroundColor = new ValueHolder<Integer>(Color.WHITE);
        plotAreaBackgroundColor = new ValueHolder<Integer>(Color.WHITE);
        gridlineColor = new ValueHolder<Integer>(Color.WHITE);
        gridlineWidth = new ValueHolder<Float>(0.0f);
    }

    /**
     * Copies the style held in {@code s} into this object.
     *
     * @param s - {@link ChartStyle} The style to copy. If null, doesn't do anything.
     */
    void copyFrom(ChartStyle s) {
        // A null source leaves this style exactly as it was.
        if (s == null) return;

        // Reads through the source's getters, so its current values are offered whether it set
        // them itself or kept its own defaults.
        backgroundColor.setValueIfUnchanged(s.getBackgroundColor());
        plotAreaBorderColor.setValueIfUnchanged(s.getPlotAreaBorderColor());
        borderColor.setValueIfUnchanged(s.getBorderColor());
        borderWidth.setValueIfUnchanged(s.getBorderWidth());
        canvasBackgroundColor.setValueIfUnchanged(s.getCanvasBackgroundColor());
        plotAreaBackgroundColor.setValueIfUnchanged(s.getPlotAreaBackgroundColor());
        gridlineColor.setValueIfUnchanged(s.getGridlineColor());
        gridlineWidth.setValueIfUnchanged(s.getGridlineWidth());
    }

    /**
     * Border and gridline values are package-private; only the three background colours are
     * public.
     */
    int getPlotAreaBorderColor() {
        return plotAreaBorderColor.value;
    }

    int getGridlineColor() {
        return gridlineColor.value;
    }

    float getGridlineWidth() {
        return gridlineWidth.value;
    }

    /**
     * Returns the background color of the chart
     *
     * @return the background color
     */
    public int getBackgroundColor() {
        return backgroundColor.value;
    }

    int getBorderColor() {
        return borderColor.value;
    }

    float getBorderWidth() {
        return borderWidth.value;
    }

    /**
     * Returns the background color of the canvas
     *
     * @return the background color of the canvas
     */
    public int getCanvasBackgroundColor() {
        return canvasBackgroundColor.value;
    }

    /**
     * Returns the background colour of the plot area
     *
     * @return the background colour of the plot area
     */
    public int getPlotAreaBackgroundColor() {
        return plotAreaBackgroundColor.value;
    }

    /**
     * Set the background color of the {@link ShinobiChart}.
     * <p>
     * By default this will be white.
     *
     * @param color the new color, in ARGB
     */
    public void setBackgroundColor(int color) {
        // Marks the holder as changed as well as storing the value.
        backgroundColor.setValueMarkChanged(color);
    }

    /**
     * Sets the background color of the canvas.
     * <p>
     * By default this will be white.
     *
     * @param color the new color, in ARGB.
     */
    public void setCanvasBackgroundColor(int color) {
        canvasBackgroundColor.setValueMarkChanged(color);
    }

    /**
     * Set the background colour of the plot area of the chart.
     * <p>
     * By default this will be white.
     *
     * @param color the new colour, in ARGB
     */
    public void setPlotAreaBackgroundColor(int color) {
        plotAreaBackgroundColor.setValueMarkChanged(color);
    }
}
