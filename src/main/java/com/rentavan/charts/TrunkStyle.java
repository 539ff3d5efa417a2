package com.rentavan.charts;

/**
 * Provides the width of the trunk.
 */
interface TrunkStyle {

    /**
     * Lets trunk drawing read its width without a concrete style.
     */
    public float getTrunkWidth();
}
