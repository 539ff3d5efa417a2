package com.rentavan.charts;

/**
 * A range of numbers. A range made with no bounds is empty: including values widens it to them.
 */
public class NumberRange extends Range<Double> {

    public NumberRange() {
        super(Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY);
    }

    public NumberRange(double minimum, double maximum) {
        super(minimum, maximum);
    }

    /**
     * Makes the range empty again.
     */
    void reset() {
        minValue = Double.POSITIVE_INFINITY;
        maxValue = Double.NEGATIVE_INFINITY;
    }

    @Override
    NumberRange copy() {
        return new NumberRange(minValue, maxValue);
    }

    @Override
    public Double getMaximum() {
        return maxValue;
    }

    @Override
    public Double getMinimum() {
        return minValue;
    }
}
