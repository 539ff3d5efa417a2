/*
 * Builds breakpoints for a piecewise mapping from a list of ranges, starting with an entry at
 * negative infinity built with coefficients 1 and 0. For each range it adds a start marker at the
 * range minimum and an end marker at the range maximum. The start marker is built with coefficient
 * 0 and the minimum minus the span skipped so far; the end marker is built with coefficient 1 and
 * minus the skipped span including this range. The result is an unordered set, which
 * PiecewiseMapping.setRanges sorts by value.
 */
package com.rentavan.charts;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds segment structures for displaying ranges over a set of real-valued points.
 *
 * @param <T> Type of the Range being processed.
 */

class RangeSegmentBuilder<T extends Comparable<T>> implements TickCalculator<T> {

    @Override
    public Set<LabelledValue> calculateTicks(List<Range<T>> ranges) {
        LabelledValue first = new LabelledValue(Double.NEGATIVE_INFINITY, new LinearFunction(1.0, 0.0));
        Set<LabelledValue> labels = new HashSet<>();
        labels.add(first);

        // An empty list yields only the negative-infinity entry.
        if (ranges.isEmpty()) {
            return labels;
        }
        double skip = 0f;

        for (Range<T> range : ranges) {
            LabelledValue start = createStartMarker(range, skip);
            LabelledValue end = createEndMarker(range, skip);
            labels.add(start);
            labels.add(end);

            // Added after both markers are built, so each marker's skip covers only earlier
            // ranges. Example: if computeSpan gives 5 for a range from 10 to 15 and a next range
            // starts at 30, that range's start marker gets 30 − 5 = 25.
            skip += range.computeSpan();
        }
        return labels;
    }

    private LabelledValue createEndMarker(Range<T> prevSegment, double skip) {
        double endSegmentPixelLocation = prevSegment.maxValue;
        LinearFunction endMarkerTransformer = new LinearFunction(1, -(prevSegment.computeSpan() + skip));

        return new LabelledValue(endSegmentPixelLocation, endMarkerTransformer);
    }

    private LabelledValue createStartMarker(Range<T> range, double skip) {
        double startSegmentPixelLocation = range.minValue;
        LinearFunction startMarkerTransformer = new LinearFunction(0.0, startSegmentPixelLocation - skip);

        return new LabelledValue(startSegmentPixelLocation, startMarkerTransformer);
    }
}
