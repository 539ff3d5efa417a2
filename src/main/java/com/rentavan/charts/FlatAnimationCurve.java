package com.rentavan.charts;

/**
 * Keeps the proportion at its final value for the whole animation
 */
public class FlatAnimationCurve extends AnimationCurve {

	@Override
	public float proportionAtProgress(final float progress) {
		// Progress is ignored, so an evaluator yields its end value throughout.
		return 1.0f;
	}

    @Override
    @Deprecated
	public float valueAtTime(final float progress) {
		return proportionAtProgress(progress);
	}

}
