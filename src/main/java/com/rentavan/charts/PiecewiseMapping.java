/*
 * Maps a value through one of several linear functions, chosen by which range the value falls in.
 * Ranges are kept sorted by start value. Each covers from its start up to the next start, and the
 * last one extends upward without limit. createIdentity builds a single range starting at negative
 * infinity, built with coefficients 1 and 0.
 */
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class PiecewiseMapping {

    private final List<LabelledValue> ranges = new ArrayList<LabelledValue>();

    static PiecewiseMapping createIdentity() {
        PiecewiseMapping result = new PiecewiseMapping();
        LabelledValue label = new LabelledValue(Double.NEGATIVE_INFINITY,
                new LinearFunction(1.0, 0.0));
        Set<LabelledValue> labels = new HashSet<LabelledValue>();
        labels.add(label);
        result.setRanges(labels);
        return result;
    }

    void setRanges(Set<LabelledValue> ranges) {
        this.ranges.clear();
        this.ranges.addAll(ranges);
        // Sorting matters because findRange assumes ascending starts when it compares neighbours.
        Collections.sort(this.ranges, LabelledValue.VALUE_ORDER);
    }

    double valueAt(double value) {
        LabelledValue range = findRange(value);
        if (range == null) {
            // Values below the first start, or any value when no ranges are set, give NaN.
            return Double.NaN;
        }
        return range.label.evaluate(value);
    }

    LabelledValue findRange(double value) {
        // A NaN value passes this check and matches no pair in the loop below, so it falls through
        // to the last range.
        if (ranges.isEmpty() || value < ranges.get(0).value) {
            return null;
        }

        // A linear scan over neighbouring starts. Example: with starts 0 and 10, the value 5
        // matches the first range, while 10 and above fall through to the last.
        for (int index = 0; index < ranges.size() - 1; index++) {
            LabelledValue rangeStart = ranges.get(index);
            LabelledValue rangeEnd = ranges.get(index + 1);
            if (value >= rangeStart.value && value < rangeEnd.value) {
                return rangeStart;
            }
        }

        return ranges.get(ranges.size() - 1);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (int index = 0; index < ranges.size(); index++) {
            result.append(ranges.get(index).toString());
            if (index != ranges.size() - 1) {
                result.append("\n");
            }
        }
        return result.toString();
    }
}
