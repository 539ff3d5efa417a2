package com.rentavan.charts;

interface ScaleFilter {
    /**
     * Determines whether the given scale factors are accepted.
     * @param scaleX scale factor on the x axis
     * @param scaleY scale factor on the y axis
     * @return true if the scale is accepted
     */
    boolean accept(float scaleX, float scaleY);

    /**
     * Filter which accepts only unit scale.
     */
    public static final ScaleFilter UNIT = new ScaleFilter() {
        @Override
        public boolean accept(float scaleX, float scaleY) {
            // Delegates to the shared predicate so both types keep the same exact-equality rule.
            return UnitScalePredicate.IDENTITY.isUnit(scaleX, scaleY);
        }
    };
}
