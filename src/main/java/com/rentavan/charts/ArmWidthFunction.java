package com.rentavan.charts;

/**
 * A functional interface encapsulating logic to scale arm width
 */
interface ArmWidthFunction {

    /**
     * Returns the width to draw an arm at for the given scale factor.
     */
    float scale(ArmWidthProvider armWidthProvider, float scaleFactor);

    /**
     * A function to be applied when a positive scale factor has been provided
     */
    ArmWidthFunction scaledArmWidth =
            new ArmWidthFunction() {
                @Override
                public float scale(ArmWidthProvider armWidthProvider, float scaleFactor) {
                    // Plain multiplication, e.g. an arm width of 2 at scale factor 3 gives 6.
                    return armWidthProvider.getArmWidth() * scaleFactor;
                }
            };

    /**
     * A function to be returned when a zero or negative scale factor has been provided
     */
    ArmWidthFunction zeroArmWidth =
            new ArmWidthFunction() {
                @Override
                public float scale(ArmWidthProvider armWidthProvider, float scaleFactor) {
                    // Ignores both arguments, so armWidthProvider is never read here.
                    return 0f;
                }
            };
}
