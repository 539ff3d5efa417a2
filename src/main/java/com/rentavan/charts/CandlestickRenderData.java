/*
 * Declares what a candlestick draw reads: open, close, high and low arrays, open and close widths,
 * and line and fill visibility flags. The static builder() returns a
 * CandlestickStyleValuesImpl.Builder whose setters return the builder for chaining.
 */
package com.rentavan.charts;

abstract class CandlestickRenderData {

    static Builder builder() {
        return new CandlestickStyleValuesImpl.Builder();
    }

    abstract boolean isLineVisible();

    abstract int[] getOpenIndices();
    abstract int[] getCloseIndices();
    abstract int[] getHighIndices();
    abstract int[] getLowIndices();

    abstract float[] getOpenWidths();
    abstract float[] getCloseWidths();

    abstract boolean isFillVisible();

    /**
     * The setters are named after colors, gradients, outlines and sticks, while the getters are
     * named after open, close, high and low.
     */
    static abstract class Builder {

        abstract CandlestickRenderData build();
        abstract Builder setShouldDrawSticks(boolean shouldDrawSticks);
        abstract Builder setOutlineWidths(float[] outlineWidths);
        abstract Builder setShouldDrawOutlines(boolean shouldDrawOutlines);
        abstract Builder setStickWidths(float[] stickWidths);
        abstract Builder setColors(int[] colors);
        abstract Builder setGradientColors(int[] gradientColors);
        abstract Builder setOutlineColors(int[] outlineColors);
        abstract Builder setStickColors(int[] stickColors);
    }

}
