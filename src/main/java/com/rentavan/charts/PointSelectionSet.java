package com.rentavan.charts;

import android.util.SparseBooleanArray;

/**
 * Provides a concrete implementation of IndexSelectionModel using a SparseBooleanArray to track
 * selection state.
 */
class PointSelectionSet implements IndexSelectionModel {
    private final SparseBooleanArray selectedKeys = new SparseBooleanArray();

    /**
     * Add or remove the selection for the given mark.
     *
     * @param isSelected    If the given mark is selecting or deselecting.
     * @param value         The value of the mark to be updated.
     */
    @Override
    public void setSelectedAt(boolean isSelected, int value) {
        if (isSelected) {
            select(value);
        } else {
            deselect(value);
        }
    }

    private void select(int value) {
        // Selecting an already selected index changes nothing.
        selectedKeys.put(value, true);
    }

    private void deselect(int value) {
        // Deselecting removes the key rather than storing false, so the array holds only selected
        // indices.
        selectedKeys.delete(value);
    }

    /**
    * {@inheritDoc}
     */
    @Override
    public boolean isSelectedAt(int value) {
        // Indices never set return false, the SparseBooleanArray default.
        return selectedKeys.get(value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reset() {
        selectedKeys.clear();
    }
}
