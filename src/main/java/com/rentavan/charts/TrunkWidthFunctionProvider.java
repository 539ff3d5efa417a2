package com.rentavan.charts;

/**
 * A functional interface returning a function encapsulating logic to scale trunk width
 * based on a scale factor
 */
interface TrunkWidthFunctionProvider {

    /**
     * Chooses the width function from the sign of the scale factor alone.
     */
    TrunkWidthFunction trunkWidthFunctionFor(float scaleFactor);

    /**
     * A {@code TrunkWidthFunctionProvider} to return a {@code TrunkWidthFunction}
     */
    TrunkWidthFunctionProvider trunkWidthProvider =
            new TrunkWidthFunctionProvider() {
                @Override
                public TrunkWidthFunction trunkWidthFunctionFor(float scaleFactor) {
                    // Only a strictly positive factor scales; zero, negative values and NaN (NaN >
                    // 0 is false) all select zero width.
                    return scaleFactor > 0 ? TrunkWidthFunction.scaledTrunkWidth : TrunkWidthFunction.zeroTrunkWidth;
                }
            };
}
