package com.rentavan.charts;

import java.util.Arrays;

/**
 * Returns the same array when the caller passes the held array, and a full-length copy otherwise.
 */
class FloatArrayHolder {

    private final float[] values;

    FloatArrayHolder(final float[] values) {
        this.values = values;
    }

    float[] copyValues(final float[] targetArray) {
        return ( values == targetArray) ? targetArray : Arrays.copyOf(values, values.length);
    }
}
