package com.rentavan.charts;

/**
 * Provides the width of an arm.
 */
interface ArmWidthProvider {
    /**
     * Lets drawing code read an arm width without depending on a concrete style.
     */
    public float getArmWidth();
}
