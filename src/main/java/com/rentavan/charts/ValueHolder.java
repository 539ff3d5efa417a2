/*
 * Holds a value plus a changed flag, so a value set explicitly is not overwritten by later
 * defaults.
 */
package com.rentavan.charts;

class ValueHolder<T> {

    /**
     * Starts false; only setValueAndChanged and setValueMarkChanged alter it.
     */
    boolean changed;
    T value;

    ValueHolder(T initialValue) {
        this.value = initialValue;
    }

    void setValueAndChanged(T value, boolean changed) {
        this.value = value;
        this.changed = changed;
    }

    void setValueMarkChanged(T value) {
        this.value = value;
        this.changed = true;
    }

    /**
     * Example: after setValueMarkChanged(5), setValueIfUnchanged(3) leaves the value at 5.
     */
    void setValueIfUnchanged(T value) {
        if (!changed) {
            this.value = value;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValueHolder)) {
            return false;
        }

        ValueHolder that = (ValueHolder) o;

        // The flag takes part in equality and hashing, so equal values with different flags are
        // not equal.
        return (value == null ? that.value == null : value.equals(that.value))
                && changed == that.changed;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (value == null ? 0 : value.hashCode());
        result = 31 * result + (changed ? 1 : 0);
        return result;
    }
}
