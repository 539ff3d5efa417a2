/*
 * Supplies area fill and gradient colours, plus below-baseline variants.
 */
package com.rentavan.charts;

interface AreaColorStyle {

    public int getAreaColor();

    public int getAreaColorBelowBaseline();

    public int getAreaColorGradient();

    public int getAreaColorGradientBelowBaseline();
}
