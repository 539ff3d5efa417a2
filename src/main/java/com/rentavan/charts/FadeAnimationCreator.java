/*
 * Builds linear fade animations for a series: entry runs a float from 0 to 1 and exit from 1 to 0.
 */
package com.rentavan.charts;

public class FadeAnimationCreator implements SeriesAnimationCreator<Float, Float> {

	@Override
	public Animation<Float> createEntryAnimation(final Series<?> series) {
		return createFadeAnimation(series, 0f, 1f);
	}

	@Override
	public Animation<Float> createExitAnimation(final Series<?> series) {
		return createFadeAnimation(series, 1f, 0f);
	}

	/**
	 * Each call returns a new Animation with its own SeriesAlphaAnimationListener, so entry and
	 * exit animations share no state.
	 */
	private Animation<Float> createFadeAnimation(final Series<?> series, final float startValue, final float endValue) {
		final Animation<Float> animation = new Animation<Float>(new LinearAnimationCurve(), new FloatEvaluator(startValue, endValue));
		animation.addListener(new SeriesAlphaAnimationListener(series));
		return animation;
	}

}
