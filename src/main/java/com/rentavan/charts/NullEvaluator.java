package com.rentavan.charts;

/**
 * @exclude
 *
 * Provides no values at all: always returns null.
 */
class NullEvaluator<T> implements Evaluator<T>
{
    /**
     * Returns null for every fraction, including values outside zero to one.
     */
    @Override
    public T evaluate(float fraction)
    {
        return null;
    }
}
