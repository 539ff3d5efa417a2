package com.rentavan.charts;

/**
 * The style of a {@link ColumnSeries}.
 */
public class ColumnSeriesStyle extends BarColumnSeriesStyle {

    /**
     * Whether the series has no symbol in the legend: a column series that is not shown
     * leaves its symbol out.
     */
    boolean isDrawableHidden() {
        return !isVisible();
    }
}
