/*
 * Gives the line color and gradient color for one trend direction by reading them from a
 * TrendColors instance. RISING reads the rising pair and FALLING the falling pair, so callers hold
 * one selector and apply it to whatever TrendColors they have.
 */
package com.rentavan.charts;

interface ColorSelector {

    int getColor(TrendColors trendColors);

    int getGradientColor(TrendColors trendColors);

    /**
     * Has no fields, so this one shared instance serves every caller.
     */
    ColorSelector RISING = new ColorSelector() {
        @Override
        public int getColor(final TrendColors trendColors) {
            return trendColors.getRisingColor();
        }

        @Override
        public int getGradientColor(final TrendColors trendColors) {
            return trendColors.getRisingColorGradient();
        }
    };

    ColorSelector FALLING = new ColorSelector() {
        @Override
        public int getColor(final TrendColors trendColors) {
            return trendColors.getFallingColor();
        }

        @Override
        public int getGradientColor(final TrendColors trendColors) {
            return trendColors.getFallingColorGradient();
        }
    };

}
