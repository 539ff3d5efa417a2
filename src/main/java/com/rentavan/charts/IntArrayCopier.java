/*
 * Returns the given array when it is the same reference as the held one; otherwise returns a fresh
 * copy of the held array.
 */
package com.rentavan.charts;

import java.util.Arrays;

class IntArrayCopier {

    private final int[] values;

    IntArrayCopier(int[] values) {
        this.values = values;
    }

    int[] copyIfDifferent(int[] other) {
        return values == other ? other : Arrays.copyOf(values, values.length);
    }

}
