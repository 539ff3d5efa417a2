package com.rentavan.charts;

/**
 * Per-draw candlestick data. The index getters hold the per-point colours set by the factory.
 */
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
     * Setters return the builder for chaining. build() produces the final data.
     */
    static abstract class Builder {

        abstract CandlestickRenderData build();
        abstract Builder setLineVisible(boolean lineVisible);
        abstract Builder setOpenWidths(float[] openWidths);
        abstract Builder setFillVisible(boolean fillVisible);
        abstract Builder setCloseWidths(float[] closeWidths);
        abstract Builder setOpenIndices(int[] openIndices);
        abstract Builder setCloseIndices(int[] closeIndices);
        abstract Builder setHighIndices(int[] highIndices);
        abstract Builder setLowIndices(int[] lowIndices);
    }

}
