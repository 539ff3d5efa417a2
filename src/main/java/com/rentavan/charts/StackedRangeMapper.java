/*
 * Turns an ordered list of ranges into breakpoint ticks, each pairing a start value with a
 * LinearFunction built from the running total of spans.
 */
package com.rentavan.charts;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds piecewise linear mappings that place the given ranges one after another.
 */
class StackedRangeMapper<T extends Comparable<T>> implements TickCalculator<T> {

    @Override
    public Set<LabelledValue> calculateTicks(List<Range<T>> collatedRange) {
        Set<LabelledValue> ticks = new HashSet<LabelledValue>();

        double offset = 0.0;

        ticks.add(new LabelledValue(Double.NEGATIVE_INFINITY, new LinearFunction(1.0, 0.0)));

        // Empty input yields only the negative-infinity tick.
        if (collatedRange.isEmpty()) {
            return ticks;
        }

        // For ranges with min 10 and span 5, then min 20 and span 3, this gives ticks at 10 with
        // (1.0, 5.0) and at 15 with (1.0, 8.0).
        for (Range<T> range : collatedRange) {
            double transformedMin = range.minValue - offset;
            LinearFunction transform = new LinearFunction(1.0, range.computeSpan() + offset);
            ticks.add(new LabelledValue(transformedMin, transform));

            offset += range.computeSpan();
        }

        return ticks;
    }
}
