package com.rentavan.charts;

/**
 * A BounceAnimationCurve describes an animation curve that 'bounces' the animation.
 */
public class BounceAnimationCurve extends AnimationCurve {

    @Override
    @Deprecated
    public float valueAtTime(float progress) {
        // Kept for older callers. It delegates so both methods return the same value.
        return proportionAtProgress(progress);
    }
    
    @Override
    public float proportionAtProgress(float progress) {
        return bounce(progress);
    }
}
