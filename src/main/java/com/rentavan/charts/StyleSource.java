/*
 * Exposes a selected style and a normal style of one SeriesStyle type.
 */
package com.rentavan.charts;

interface StyleSource<T extends SeriesStyle> {
    T getSelectedStyle();
    T getStyle();
}
