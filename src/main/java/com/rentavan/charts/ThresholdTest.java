package com.rentavan.charts;

/**
 * Tests a y value against a zero baseline. inRangeCheck defers to the identity unit-scale check,
 * and neverMatch always returns false.
 */
interface ThresholdTest {
    boolean matches(float yValue, float yZero);

    final ThresholdTest inRangeCheck = new ThresholdTest() {
        @Override
        public boolean matches(final float yValue, final float yZero) {
            return UnitScalePredicate.IDENTITY.isUnit(yValue, yZero);
        }
    };

    /** Test that never matches. */
    final ThresholdTest neverMatch = new ThresholdTest() {
        @Override
        public boolean matches(final float yValue, final float yZero) {
            return false;
        }
    };
}
