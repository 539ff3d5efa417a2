package com.rentavan.charts;

/**
 * Decides whether a data item is left out of a series because a value of it lies in a range
 * that its axis skips.
 */
interface AxisPairPicker {

    /**
     * Leaves nothing out.
     */
    AxisPairPicker DEFAULT = new AxisPairPicker() {
        @Override
        public boolean isSkipped(Data<?, ?> data, Series<?> series) {
            return false;
        }
    };

    boolean isSkipped(Data<?, ?> data, Series<?> series);
}
