/*
 * Default colours and widths of a candlestick series, each kept in a ValueHolder and read back by
 * the interface getters, which unbox the held value. Rising candles default to green, falling ones
 * to red, and outlines and sticks to black.
 */
package com.rentavan.charts;

import android.graphics.Color;

/**
 * The style of a {@link CandlestickSeries}: the candles' colours when the price rises and
 * falls, their outline and their sticks.
 */
public class CandlestickSeriesStyle extends SeriesStyle implements TrendColors, OutlineStyle, StickStyle {

    final ValueHolder<Integer> risingColor = new ValueHolder<Integer>(Color.GREEN);
    /**
     * Each gradient colour starts equal to its base colour, so both ends of a rising or falling
     * gradient default to the same colour.
     */
    final ValueHolder<Integer> risingColorGradient = new ValueHolder<Integer>(Color.GREEN);
    final ValueHolder<Integer> fallingColor = new ValueHolder<Integer>(Color.RED);
    final ValueHolder<Integer> fallingColorGradient = new ValueHolder<Integer>(Color.RED);
    final ValueHolder<Integer> outlineColor = new ValueHolder<Integer>(Color.BLACK);
    /**
     * Outline and stick widths both default to 1.
     */
    final ValueHolder<Float> outlineWidth = new ValueHolder<Float>(1f);
    final ValueHolder<Integer> stickColor = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Float> stickWidth = new ValueHolder<Float>(1f);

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
    public int getOutlineColor() {
        return outlineColor.value;
    }

    @Override
    public float getOutlineWidth() {
        return outlineWidth.value;
    }

    @Override
    public int getStickColor() {
        return stickColor.value;
    }

    @Override
    public float getStickWidth() {
        return stickWidth.value;
    }

    /**
     * Returns the visibility kept by SeriesStyle unchanged; the override adds no behaviour of its
     * own.
     */
    @Override
    public boolean isVisible() {
        return super.isVisible();
    }
}
