package com.rentavan.charts;

/**
 * Delays the effect of the bounce animation curve till the second half of the progress.
 * Also ensures that the returned proportion is never below 5%.
 */
public class DelayBounceWithMinimumAnimationCurve extends AnimationCurve {

	@Override
	public float proportionAtProgress(final float progress) {
		final float delayedProgress = progress < 0.5f ? 0f : (progress - 0.5f) * 2f;
		final float proportion = this.bounce(delayedProgress);
		// Only the lower end is clamped. Any curve result under 0.05, including during the delayed
		// first half, returns 0.05.
		return proportion < 0.05f ? 0.05f : proportion;
	}

    @Override
    @Deprecated
	public float valueAtTime(final float progress) {
		return proportionAtProgress(progress);
	}

}
