package com.rentavan.charts;

/**
 * Animates between two floats.
 */
public class FloatEvaluator implements Evaluator<Float> {

	private final float start;
	private final float end;

	/**
	 * Animates between two floats.
	 * @param start The start value.
	 * @param end The end value.
	 */
	public FloatEvaluator(final float start, final float end) {
		this.start = start;
		this.end = end;
	}

	@Override
	public Float evaluate(final float t) {
		// This is linear. For example, start 2, end 10 and t 0.25 give 4.
		return this.start + (t * (this.end - this.start));
	}

}
