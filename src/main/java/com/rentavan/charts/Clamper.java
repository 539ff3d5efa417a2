package com.rentavan.charts;

/**
 * A functional interface encapsulating clamping logic to clamp a value within a range
 */
interface Clamper {

    /**
     * Expects min <= max; if min > max the result is always min.
     */
    long clampLong(long value, long min, long max);
    float clampFloat(float value, float min, float max);

    Clamper clamper =
            new Clamper() {
                @Override
                public long clampLong(long value, long min, long max) {
                    // e.g. clampLong(12, 0, 10) gives 10 and clampLong(-3, 0, 10) gives 0.
                    return Math.max(min, Math.min(value, max));
                }

                @Override
                public float clampFloat(float value, float min, float max) {
                    // A NaN value comes back as NaN, since Math.min and Math.max both return NaN
                    // for it.
                    return Math.max(min, Math.min(value, max));
                }
            };
}
