package com.rentavan.charts;

/**
 * Selects the style to use for a series.
 */
interface StyleSelector<T extends SeriesStyle> {

    <U extends Selectable & StyleSource<T>> T selectStyle(U series);
}
