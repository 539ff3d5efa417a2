package com.rentavan.charts;

/**
 * Lets the chart ask a handler whether a series is its own before reporting selection.
 */
interface SeriesListener {
    /**
     * @param candidate the Series to check.
     * @return {@code true} if the receiving object handles this series.
     */
    boolean isSeriesHandled(Series<?> candidate);

    void onSeriesSelected(Series<?> series);
}
