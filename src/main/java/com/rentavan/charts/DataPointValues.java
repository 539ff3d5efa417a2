/*
 * Immutable holder for a point's value, low, high and mid. The value is a boxed Float, so it can
 * be null, while the other three are primitives.
 */
package com.rentavan.charts;

class DataPointValues {

    final Float value;
    final double low;
    final double high;
    final double mid;

    DataPointValues(Float value, double low, double high, double mid) {
        this.value = value;
        this.low = low;
        this.high = high;
        this.mid = mid;
    }


}
