/*
 * Tick value paired with its label function. Equality, hashing and VALUE_ORDER depend on the
 * numeric value alone, so two ticks with the same value but different labels count as duplicates
 * in a set.
 */
package com.rentavan.charts;

import java.util.Comparator;
import java.util.Locale;

class LabelledValue {

    final double value;
    final LinearFunction label;

    LabelledValue(double value, LinearFunction label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LabelledValue) {
            // only the values are compared
            return ((LabelledValue) o).value == this.value;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
    	final int prime = 31;
    	int result = 17;

    	// Folds the 64-bit IEEE representation into an int by XORing its upper and lower halves,
    	// as Double.hashCode does.
    	long bits = Double.doubleToLongBits(value);

    	result = prime * result + (int)(bits ^ (bits >>> 32));
    	
    	return result;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%s, from %f", label.toString(), value);
    }

    static final Comparator<LabelledValue> VALUE_ORDER = new Comparator<LabelledValue>() {

        @Override
        public int compare(LabelledValue o1, LabelledValue o2) {
            // Orders by ascending value and returns 0 whenever neither test holds, which covers
            // equal values and any NaN.
            return o1.value < o2.value ? -1 : o1.value > o2.value ? 1 : 0;
        }
    };

}
