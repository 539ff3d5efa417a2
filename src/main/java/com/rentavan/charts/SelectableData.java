package com.rentavan.charts;

/**
 * Data that can say whether it starts out selected.
 */
public interface SelectableData {

    boolean getSelected();
}
