package com.rentavan.charts;

/**
 * Colors for rising and falling values.
 */
interface TrendColors {

    /**
     * Each trend has a main color and a gradient color.
     */
    int getFallingColor();

    int getFallingColorGradient();

    int getRisingColor();

    int getRisingColorGradient();
}
