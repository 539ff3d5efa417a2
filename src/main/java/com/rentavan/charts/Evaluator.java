package com.rentavan.charts;

/**
 * Computes a value for a given progress of an animation.
 *
 * @param <T> The type of the evaluated value.
 */
public interface Evaluator<T> {
	/**
	 * Evaluate the value for a step of the animation.
	 * @param time The proportion of progress from the start of the animation to the end of the animation (0-1).
	 * @return The value at that progress.
	 */
	T evaluate(float time);
}
