/*
 * Maps any Number straight to a double and back, and works out tick spacing and label decimals
 * from the displayed range and the axis length. calculateTickIntervals has to run before the tick
 * methods. It sets majorInterval, takes minorInterval from it and sets the decimals that
 * formatValue uses. The first tick is the first multiple of the interval at or above the range's
 * minimum, and nextTickValue steps on from there.
 */
package com.rentavan.charts;

import java.text.DecimalFormat;

/**
 * An axis of numbers.
 */
public class NumberAxis extends Axis<Double, Double> {

    private double majorInterval = 1;
    private double minorInterval = 1;
    private final DecimalFormat labelFormat = new DecimalFormat();

    public NumberAxis() {
    }

    public NumberAxis(NumberRange defaultRange) {
        setDefaultRange(defaultRange);
    }

    @Override
    double convertPoint(Object userValue) {
        return ((Number) userValue).doubleValue();
    }

    @Override
    Double transformInternalValueToUser(double internalValue) {
        return internalValue;
    }

    @Override
    boolean isDataValid(Object value) {
        return value instanceof Number;
    }

    @Override
    CharSequence formatValue(double value) {
        return labelFormat.format(value);
    }

    @Override
    Range<Double> createUserRange(double minimum, double maximum) {
        return new NumberRange(minimum, maximum);
    }

    @Override
    double transformExternalFrequencyToInternal(Double frequency) {
        return frequency;
    }

    @Override
    Double getDefaultBaseline() {
        return 0.0;
    }

    @Override
    double getDefaultInterval() {
        return 1.0;
    }

    /**
     * Picks a major interval of 1, 2 or 5 times a power of ten that gives about one tick per
     * 80 dp of axis, and shows as many decimals as the interval needs.
     */
    @Override
    void calculateTickIntervals(double axisLength) {
        double span = displayRange.computeSpan();
        // The tick count is clamped to 2..10; for example, 400 px at density 1 gives 400 / 80 = 5
        // ticks.
        int count = (int) Math.max(2, Math.min(10, axisLength / (80 * getDensity())));
        double raw = span / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        // For example, a span of 37 over 5 ticks gives raw 7.4, magnitude 1 and normalized 7.4, so
        // nice is 10 and the major interval is 10.
        double nice = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10;
        majorInterval = nice * magnitude;
        // A zero span makes log10 return -infinity and the interval 0, and a negative span gives
        // NaN, so either falls back to the span or to 1.
        if (!(majorInterval > 0) || Double.isInfinite(majorInterval)) {
            majorInterval = span > 0 ? span : 1;
        }
        minorTickInterval();
        // An interval of 0.05 gives floor(log10) of -2, so two decimals; intervals of 1 or more
        // give none.
        int decimals = (int) Math.max(0, -Math.floor(Math.log10(majorInterval)));
        labelFormat.setMinimumFractionDigits(decimals);
        labelFormat.setMaximumFractionDigits(decimals);
    }

    @Override
    double majorTickInterval() {
        return majorInterval;
    }

    @Override
    void minorTickInterval() {
        // There are five minor steps to each major interval, so a major interval of 10 gives minor
        // ticks every 2.
        minorInterval = majorInterval / 5;
    }

    @Override
    double firstMajorTickValue(double axisLength) {
        return Math.ceil(displayRange.minValue / majorInterval) * majorInterval;
    }

    @Override
    double firstMinorTickValue(double axisLength) {
        return Math.ceil(displayRange.minValue / minorInterval) * minorInterval;
    }

    @Override
    double nextTickValue(double value, boolean major) {
        return value + (major ? majorInterval : minorInterval);
    }
}
