package com.rentavan.charts;

import android.graphics.Color;

/**
 * The style of a {@link LineSeries}: its line, the area filled below it, the line along the top
 * of that area, and its point markers. Colours may differ below the baseline.
 */
public class LineSeriesStyle extends SeriesStyle implements AreaLineStyle, AreaColorStyle, PointStyleProvider {

    final ValueHolder<Integer> lineColor = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Integer> lineColorBelow = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Integer> lineColorGradient = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Integer> lineColorGradientBelow = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Float> lineWidth = new ValueHolder<Float>(1f);
    final ValueHolder<Boolean> lineShown = new ValueHolder<Boolean>(true);
    final ValueHolder<SeriesStyle.FillStyle> fillStyle = new ValueHolder<SeriesStyle.FillStyle>(SeriesStyle.FillStyle.NONE);
    final ValueHolder<Integer> areaColor = new ValueHolder<Integer>(Color.TRANSPARENT);
    final ValueHolder<Integer> areaColorBelow = new ValueHolder<Integer>(Color.TRANSPARENT);
    final ValueHolder<Integer> areaColorGradient = new ValueHolder<Integer>(Color.TRANSPARENT);
    final ValueHolder<Integer> areaColorGradientBelow = new ValueHolder<Integer>(Color.TRANSPARENT);
    final ValueHolder<Integer> areaLineColor = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Integer> areaLineColorBelow = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Float> areaLineWidth = new ValueHolder<Float>(1f);
    final ValueHolder<Boolean> areaLineShown = new ValueHolder<Boolean>(true);
    /** The stops of a gradient fill: their locations and colours. */
    final RenderBuffers fillSettings = new RenderBuffers();
    private PointStyle pointStyle = new PointStyle();
    private PointStyle selectedPointStyle = new PointStyle();

    public LineSeriesStyle() {
    }

    @Override
    public int getLineColor() {
        return lineColor.value;
    }

    /**
     * Sets the line's colour, above and below the baseline.
     */
    public void setLineColor(int color) {
        lineColor.setValueMarkChanged(color);
        lineColorBelow.setValueMarkChanged(color);
        notifyStyleChanged();
    }

    @Override
    public int getLineColorBelowBaseline() {
        return lineColorBelow.value;
    }

    @Override
    public float getLineWidth() {
        return lineWidth.value;
    }

    public void setLineWidth(float width) {
        lineWidth.setValueMarkChanged(width);
        notifyStyleChanged();
    }

    public boolean isLineShown() {
        return lineShown.value;
    }

    public SeriesStyle.FillStyle getFillStyle() {
        return fillStyle.value;
    }

    public void setFillStyle(SeriesStyle.FillStyle fillStyle) {
        this.fillStyle.setValueMarkChanged(fillStyle);
        notifyStyleChanged();
    }

    @Override
    public int getAreaColor() {
        return areaColor.value;
    }

    /**
     * Sets the colour of the filled area, above and below the baseline.
     */
    public void setAreaColor(int color) {
        areaColor.setValueMarkChanged(color);
        areaColorBelow.setValueMarkChanged(color);
        notifyStyleChanged();
    }

    @Override
    public int getAreaColorBelowBaseline() {
        return areaColorBelow.value;
    }

    @Override
    public int getAreaColorGradient() {
        return areaColorGradient.value;
    }

    /**
     * Sets the colour a gradient fill fades to, above and below the baseline.
     */
    public void setAreaColorGradient(int color) {
        areaColorGradient.setValueMarkChanged(color);
        areaColorGradientBelow.setValueMarkChanged(color);
        notifyStyleChanged();
    }

    @Override
    public int getAreaColorGradientBelowBaseline() {
        return areaColorGradientBelow.value;
    }

    @Override
    public int getAreaLineColor() {
        return areaLineColor.value;
    }

    /**
     * Sets the colour of the line along the top of the filled area, above and below the
     * baseline.
     */
    public void setAreaLineColor(int color) {
        areaLineColor.setValueMarkChanged(color);
        areaLineColorBelow.setValueMarkChanged(color);
        notifyStyleChanged();
    }

    @Override
    public int getAreaLineColorBelowBaseline() {
        return areaLineColorBelow.value;
    }

    @Override
    public float getAreaLineWidth() {
        return areaLineWidth.value;
    }

    public void setAreaLineWidth(float width) {
        areaLineWidth.setValueMarkChanged(width);
        notifyStyleChanged();
    }

    @Override
    public PointStyle getPointStyle() {
        return pointStyle;
    }

    public void setPointStyle(PointStyle pointStyle) {
        this.pointStyle = pointStyle;
        notifyStyleChanged();
    }

    @Override
    public PointStyle getSelectedPointStyle() {
        return selectedPointStyle;
    }

    public void setSelectedPointStyle(PointStyle selectedPointStyle) {
        this.selectedPointStyle = selectedPointStyle;
        notifyStyleChanged();
    }
}
