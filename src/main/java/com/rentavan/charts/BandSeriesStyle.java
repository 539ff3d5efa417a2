package com.rentavan.charts;

import android.graphics.Color;

/**
 * The style of a {@link BandSeries}: its high and low lines, the area between them (in one
 * colour where high is above low and another where they cross), and its point markers.
 */
public class BandSeriesStyle extends SeriesStyle implements PointStyleProvider {

    final ValueHolder<Integer> lineColorHigh = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Integer> lineColorLow = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Float> lineWidth = new ValueHolder<Float>(1f);
    final ValueHolder<Integer> areaColorNormal = new ValueHolder<Integer>(Color.TRANSPARENT);
    final ValueHolder<Integer> areaColorInverted = new ValueHolder<Integer>(Color.TRANSPARENT);
    final ValueHolder<Boolean> areaFillShown = new ValueHolder<Boolean>(true);
    private PointStyle pointStyle = new PointStyle();
    private PointStyle selectedPointStyle = new PointStyle();

    public int getLineColorHigh() {
        return lineColorHigh.value;
    }

    public int getLineColorLow() {
        return lineColorLow.value;
    }

    public float getLineWidth() {
        return lineWidth.value;
    }

    public void setLineWidth(float width) {
        lineWidth.setValueMarkChanged(width);
        notifyStyleChanged();
    }

    /**
     * The colour of the area where the high values are above the low values.
     */
    public int getAreaColorNormal() {
        return areaColorNormal.value;
    }

    /**
     * The colour of the area where the low values are above the high values.
     */
    public int getAreaColorInverted() {
        return areaColorInverted.value;
    }

    public boolean isFillShown() {
        return areaFillShown.value;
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
