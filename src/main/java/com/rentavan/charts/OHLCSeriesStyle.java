/*
 * Holds an OHLC series' rising and falling colours, each with a gradient colour, and its trunk and
 * arm widths. It exposes them through the TrendColors, TrunkStyle and ArmWidthProvider getters.
 * Rising defaults to green and falling to red, and both widths default to 1.
 */
package com.rentavan.charts;

import android.graphics.Color;

/**
 * The style of an {@link OHLCSeries}: the colours when the price rises and falls, and the
 * widths of the trunk and the open and close arms.
 */
public class OHLCSeriesStyle extends SeriesStyle implements TrendColors, TrunkStyle, ArmWidthProvider {

    final ValueHolder<Integer> risingColor = new ValueHolder<Integer>(Color.GREEN);
    /**
     * Each gradient colour starts equal to its base colour, so by default neither trend has two
     * different colours.
     */
    final ValueHolder<Integer> risingColorGradient = new ValueHolder<Integer>(Color.GREEN);
    final ValueHolder<Integer> fallingColor = new ValueHolder<Integer>(Color.RED);
    final ValueHolder<Integer> fallingColorGradient = new ValueHolder<Integer>(Color.RED);
    final ValueHolder<Float> trunkWidth = new ValueHolder<Float>(1f);
    final ValueHolder<Float> armWidth = new ValueHolder<Float>(1f);

    @Override
    public int getRisingColor() {
        return risingColor.value;
    }

    @Override
    public int getRisingColorGradient() {
        return risingColorGradient.value;
    }

    @Override
    public int getFallingColor() {
        return fallingColor.value;
    }

    @Override
    public int getFallingColorGradient() {
        return fallingColorGradient.value;
    }

    @Override
    public float getTrunkWidth() {
        return trunkWidth.value;
    }

    @Override
    public float getArmWidth() {
        return armWidth.value;
    }

    /**
     * This override only returns the superclass's visibility unchanged.
     */
    @Override
    public boolean isVisible() {
        return super.isVisible();
    }
}
