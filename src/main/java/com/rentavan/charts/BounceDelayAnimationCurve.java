package com.rentavan.charts;

/**
 * A BounceDelayAnimationCurve describes a bouncing animation curve that completes itself at half
 * its specified duration. The whole animation is completed in the first half of its allotted
 * time, with the remaining time delaying the displaying of the results.
 */
public class BounceDelayAnimationCurve extends AnimationCurve {

    @Override
    @Deprecated
    public float valueAtTime(float progress) {
        return proportionAtProgress(progress);
    }
    
    @Override
    public float proportionAtProgress(float progress) {
        // Progress is doubled, so 0.25 maps to 0.5. Anything past 0.5 clamps to 1.0, holding the
        // finished value for the second half.
        return bounce(progress > 0.5f ? 1.0f : progress * 2.0f);
    }
}
