package com.rentavan.charts;

/**
 * Delays the effect of the bounce animation curve till the second half of the progress.
 */
public class DelayBounceAnimationCurve extends AnimationCurve {

	@Override
	public float proportionAtProgress(final float progress) {
		// Progress below 0.5 maps to 0, and 0.5 to 1 is stretched to 0 to 1. For example, 0.75
		// gives 0.5.
		final float delayedProgress = progress < 0.5f ? 0f : (progress - 0.5f) * 2f;
		return this.bounce(delayedProgress);
	}

    @Override
    @Deprecated
	public float valueAtTime(final float progress) {
		return proportionAtProgress(progress);
	}

}
