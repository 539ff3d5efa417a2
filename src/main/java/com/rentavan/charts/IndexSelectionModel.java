package com.rentavan.charts;

/**
 * Selection is tracked per integer index; setSelectedAt takes the state before the index.
 */
interface IndexSelectionModel {
    /**
     * Queries for boolean selected state.
     * @param index of queried element
     * @return true if element is selected, false otherwise
     */
    boolean isSelectedAt(int index);

    /**
     * Sets element selected or not.
     * @param isSelected desired selected state
     * @param index of queried element
     */
    void setSelectedAt(boolean isSelected, int index);

    /**
     * Resets internal state of the selection model.
     */
    void reset();

}
