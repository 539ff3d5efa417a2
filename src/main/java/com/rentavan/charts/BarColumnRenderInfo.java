/*
 * Declares the per-point colors, gradients, line widths and corner ratios that a bar or column
 * draw reads, plus one flag for drawing lines and one for drawing area. The static builder()
 * returns a BarColumnStyleValues builder whose setters each return the builder, so the calls chain
 * before build() produces the values.
 */
package com.rentavan.charts;

import java.util.List;

abstract class BarColumnRenderInfo {

    /**
     * Callers get the abstract Builder type while the concrete builder stays
     * BarColumnStyleValues.BarColumnStyleValuesBuilder.
     */
    static Builder builder() {
        return new BarColumnStyleValues.BarColumnStyleValuesBuilder();
    }

    abstract int[] areaColors();
    abstract int[] areaColorsBelowBaseline();
    abstract int[] areaColorGradients();
    abstract int[] areaColorGradientsBelowBaseline();

    abstract int[] lineColors();
    abstract int[] lineColorsBelowBaseline();
    abstract float[] lineWidths();

    abstract int[] gradientStopsCounts();

    /**
     * BarColumnRenderer copies this list into an int[][] sized to the number of displayed data
     * points; if the list is longer, toArray allocates a larger array instead.
     */
    abstract List<int[]> gradientColors();

    /**
     * Copied by BarColumnRenderer into a float[][] the same way as gradientColors, sized by the
     * displayed data point count.
     */
    abstract List<float[]> gradientLocations();

    abstract int gradientDirection();

    abstract float[] cornerRatios();

    abstract boolean shouldDrawLines();

    abstract boolean shouldDrawArea();

    /**
     * Every setter returns the builder, so a chain of setters can end directly in build().
     */
    abstract static class Builder {
        abstract Builder setShouldDrawLines(boolean shouldDrawLines);
        abstract Builder setLineWidths(float[] lineWidths);
        abstract Builder setAreaColors(int[] areaColors);
        abstract Builder setGradientDirection(int direction);
        abstract Builder setShouldDrawArea(boolean shouldDrawArea);
        abstract Builder setCornerRatios(float[] cornerRatios);
        abstract Builder setAreaColorsBelowBaseline(int[] areaColorsBelowBaseline);
        abstract Builder setGradientColors(List<int[]> gradientColors);
        abstract Builder setAreaColorGradients(int[] areaColorGradients);
        abstract Builder setGradientLocations(List<float[]> gradientLocations);
        abstract Builder setAreaColorGradientsBelowBaseline(int[] areaColorGradientsBelowBaseline);
        abstract Builder setLineColors(int[] lineColors);
        abstract Builder setLineColorsBelowBaseline(int[] lineColorsBelowBaseline);
        abstract Builder setGradientStopsCounts(int[] gradientStopsCounts);

        abstract BarColumnRenderInfo build();
    }
}
