package com.rentavan.charts;

/**
 * Provides animation which starts slowly, speeds up and then slows to a stop
 */
public class EaseInOutAnimationCurve extends AnimationCurve {

	@Override
	public float proportionAtProgress(final float progress) {
		// Each half is cubic, and the halves meet at 0.5. For example, 0.25 gives 0.0625 and 0.75
		// gives 0.9375.
		if (progress < 0.5f) {
			final float halfProgress = progress * 2;
			return 0.5f * halfProgress * halfProgress * halfProgress;
		} else {
			final float halfProgress = (1.0f - ((progress - 0.5f) * 2));
			return (0.5f * (1.0f - halfProgress * halfProgress * halfProgress)) + 0.5f;
		}
	}

    @Override
    @Deprecated
	public float valueAtTime(final float progress) {
		return proportionAtProgress(progress);
	}

}
