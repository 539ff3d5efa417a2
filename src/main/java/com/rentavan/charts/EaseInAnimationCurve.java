package com.rentavan.charts;

/**
 * Provides an animation that starts slowly before gathering pace
 */
public class EaseInAnimationCurve extends AnimationCurve {

	@Override
	public float proportionAtProgress(final float progress) {
		// Progress to the fourth power. For example, 0.5 gives 0.0625.
		return (float) Math.pow(progress, 4);
	}

    @Override
    @Deprecated
	public float valueAtTime(final float progress) {
		return proportionAtProgress(progress);
	}

}
