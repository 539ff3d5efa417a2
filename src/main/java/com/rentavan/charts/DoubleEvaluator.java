/*
 * Interpolates a double linearly from start to end as the animation progress t goes from 0 to 1.
 */
package com.rentavan.charts;

/**
 * Animates between two doubles.
 */
public class DoubleEvaluator implements Evaluator<Double> {

	private final double start;
	private final double end;

	public DoubleEvaluator(final double start, final double end) {
		this.start = start;
		this.end = end;
	}

	@Override
	public Double evaluate(final float t) {
		// For example, start 2, end 6 and t 0.25 give 3.
		return this.start + (t * (this.end - this.start));
	}

}
