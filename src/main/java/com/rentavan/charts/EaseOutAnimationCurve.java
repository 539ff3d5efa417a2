package com.rentavan.charts;

/**
 * Provides an animation that starts quickly before slowing to a stop
 */
public class EaseOutAnimationCurve extends AnimationCurve {

	@Override
	public float proportionAtProgress(final float progress) {
		// One minus (1 - progress) to the fifth power. For example, 0.5 gives 0.96875.
		return 1.0f - (float) Math.pow(1 - progress, 5);
	}

    @Override
    @Deprecated
	public float valueAtTime(final float progress) {
		return proportionAtProgress(progress);
	}

}
