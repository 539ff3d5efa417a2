package com.rentavan.charts;

/**
 * Represents the "Selectable" concept.
 */
interface Selectable {

    /**
     * Queries for selected state.
     * @return true if selected, false otherwise
     */
    boolean isSelected();
}
