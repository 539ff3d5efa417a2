package com.rentavan.charts;

interface UnitScalePredicate {
    /**
     * Returns true when both scales are unit.
     */
    boolean isUnit(float scaleX, float scaleY);

    /**
     * Predicate which accepts only unit scale.
     */
    public static final UnitScalePredicate IDENTITY = new UnitScalePredicate() {

        private final float unitValue = 1.0f;

        @Override
        public boolean isUnit(float scaleX, float scaleY) {
            // Exact float comparison on both axes; 1.0000001f is not unit, and one unit axis is
            // not enough.
            return scaleX == unitValue && scaleY == unitValue;
        }
    };
}
