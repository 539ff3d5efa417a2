/*
 * Holds per-point OHLC drawing arrays for trunk widths, arm widths, fill colours and outline
 * colours. They are built through a chainable Builder whose setters each return the builder.
 * newBuilder always hands out the OhlcStyleValuesImpl builder.
 */
package com.rentavan.charts;

/**
 * @exclude
 *
 * A container for the collection of styling information for the OHLC display.
 */
abstract class OhlcGeometry
{
    abstract float[] getTrunkWidths();
    abstract float[] getArmWidths();
    abstract int[] getFillColors();
    abstract int[] getOutlineColors();

    abstract static class Builder
    {
        abstract Builder setTrunkWidths(float[] trunkWidths);
        abstract Builder setArmWidths(float[] armWidths);
        abstract Builder setFillColors(int[] fillColors);
        abstract Builder setOutlineColors(int[] outlineColors);

        abstract OhlcGeometry build();
    }

    static Builder newBuilder()
    {
        return new OhlcStyleValuesImpl.Builder();
    }
}
