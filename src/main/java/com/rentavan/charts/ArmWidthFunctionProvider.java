package com.rentavan.charts;

/**
 * A functional interface returning a function encapsulating logic to scale arm width
 * based on a scale factor
 */
interface ArmWidthFunctionProvider {

    /**
     * Chooses the width function from the sign of the scale factor alone.
     */
    ArmWidthFunction armWidthFunctionFor(float scaleFactor);

    /**
     * A {@code ArmWidthFunctionProvider} to return a {@code ArmWidthFunction}
     */
    ArmWidthFunctionProvider armWidthProvider =
            new ArmWidthFunctionProvider() {
                @Override
                public ArmWidthFunction armWidthFunctionFor(float scaleFactor) {
                    // Only a strictly positive factor scales; zero, negative values and NaN all
                    // select zero width.
                    return scaleFactor > 0 ? ArmWidthFunction.scaledArmWidth : ArmWidthFunction.zeroArmWidth;
                }
            };
}
