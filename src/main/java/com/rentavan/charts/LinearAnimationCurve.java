package com.rentavan.charts;

/**
 * Shows the change at a steady rate.
 */
public class LinearAnimationCurve extends AnimationCurve {

    @Override
    public float proportionAtProgress(float progress) {
        return progress;
    }
}
