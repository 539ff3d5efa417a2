package com.rentavan.charts;

/**
 * A functional interface encapsulating logic to scale trunk width
 */
interface TrunkWidthFunction {

    /**
     * Returns the width to draw a trunk at for the given scale factor.
     */
    float scale(TrunkStyle trunkStyle, float scaleFactor);


    /**
     * A function to be applied when a positive scale factor has been provided
     */
    TrunkWidthFunction scaledTrunkWidth =
            new TrunkWidthFunction() {
                @Override
                public float scale(TrunkStyle trunkStyle, float scaleFactor) {
                    // Plain multiplication, e.g. a trunk width of 4 at scale factor 1.5 gives 6.
                    return trunkStyle.getTrunkWidth() * scaleFactor;
                }
            };

    /**
     * A function to be returned when a zero or negative scale factor has been provided
     */
    TrunkWidthFunction zeroTrunkWidth =
            new TrunkWidthFunction() {
                @Override
                public float scale(TrunkStyle trunkStyle, float scaleFactor) {
                    // Ignores both arguments, so trunkStyle is never read here.
                    return 0;
                }
            };
}
