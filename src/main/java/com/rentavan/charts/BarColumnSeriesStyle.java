/*
 * Holds the fill, outline and corner settings that bar and column series share, and serves them
 * through the AreaColorStyle and AreaLineStyle getters. Each scalar lives in a ValueHolder whose
 * current value the getters return. Several interface getters share one holder: the below-baseline
 * line colours reuse the colours used above it, and the outline width is the line width.
 */
package com.rentavan.charts;

import android.graphics.Color;

/**
 * The style shared by bars and columns: their fill (flat or gradient, in other colours below
 * the baseline), their outline and the shape of their corners.
 */
public abstract class BarColumnSeriesStyle extends SeriesStyle implements AreaColorStyle, AreaLineStyle {

    final ValueHolder<SeriesStyle.FillStyle> fillStyle = new ValueHolder<SeriesStyle.FillStyle>(SeriesStyle.FillStyle.FLAT);
    /**
     * The four area colours all start as gray, and the line colours as black.
     */
    final ValueHolder<Integer> areaColor = new ValueHolder<Integer>(Color.GRAY);
    final ValueHolder<Integer> areaColorBelow = new ValueHolder<Integer>(Color.GRAY);
    final ValueHolder<Integer> areaColorGradient = new ValueHolder<Integer>(Color.GRAY);
    final ValueHolder<Integer> areaColorGradientBelow = new ValueHolder<Integer>(Color.GRAY);
    final ValueHolder<Integer> lineColor = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Float> lineWidth = new ValueHolder<Float>(1f);
    final ValueHolder<Integer> areaLineColor = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Boolean> areaLineShown = new ValueHolder<Boolean>(true);
    /**
     * A default of 0 gives square corners.
     */
    final ValueHolder<Float> cornerRatio = new ValueHolder<Float>(0f);
    /** The stops of a gradient fill: their locations and colours. */
    final RenderBuffers fillData = new RenderBuffers();

    public SeriesStyle.FillStyle getFillStyle() {
        return fillStyle.value;
    }

    @Override
    public int getAreaColor() {
        return areaColor.value;
    }

    @Override
    public int getAreaColorBelowBaseline() {
        return areaColorBelow.value;
    }

    @Override
    public int getAreaColorGradient() {
        return areaColorGradient.value;
    }

    @Override
    public int getAreaColorGradientBelowBaseline() {
        return areaColorGradientBelow.value;
    }

    @Override
    public int getLineColor() {
        return lineColor.value;
    }

    @Override
    public int getLineColorBelowBaseline() {
        // The same holder as getLineColor, so the line keeps one colour on both sides of the
        // baseline.
        return lineColor.value;
    }

    @Override
    public float getLineWidth() {
        return lineWidth.value;
    }

    @Override
    public int getAreaLineColor() {
        return areaLineColor.value;
    }

    @Override
    public int getAreaLineColorBelowBaseline() {
        // Again the same colour as above the baseline.
        return areaLineColor.value;
    }

    @Override
    public float getAreaLineWidth() {
        // Reads lineWidth, so the outline and the line always share one width.
        return lineWidth.value;
    }

    public boolean isLineShown() {
        // Reads areaLineShown, the flag for the outline.
        return areaLineShown.value;
    }

    /**
     * How round the bars' corners are: 0 for square, 1 for fully round.
     */
    public float getCornerRatio() {
        return cornerRatio.value;
    }

    @Override
    public void setVisible(boolean visible) {
        // Only passes the call on to SeriesStyle.
        super.setVisible(visible);
    }
}
