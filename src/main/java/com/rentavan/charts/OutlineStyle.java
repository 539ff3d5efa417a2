package com.rentavan.charts;

/**
 * Provides the color and width of outlines.
 */
interface OutlineStyle {

    /**
     * Outline drawing can take any style that supplies these two values.
     */
    public int getOutlineColor();

    public float getOutlineWidth();
}
