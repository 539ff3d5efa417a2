package com.rentavan.charts;

/**
 * Provides the width and color of the stick.
 */
interface StickStyle {
    /**
     * Lets stick drawing read width and color without a concrete style.
     */
    public float getStickWidth();
    public int getStickColor();
}
