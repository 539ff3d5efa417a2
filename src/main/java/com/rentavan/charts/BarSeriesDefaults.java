/*
 * Adds the bar-specific defaults: END_SELECTED bounds, and a new BarSeriesStyle from each getStyle
 * call.
 */
package com.rentavan.charts;

class BarSeriesDefaults extends BarColumnSeriesDefaults {

    @Override
    public ScalarSourceProvider getBounds() {
        return ScalarSourceProvider.END_SELECTED;
    }

    public BarSeriesStyle createStyle() {
        return new BarSeriesStyle();
    }

    @Override
    public SeriesStyle getStyle() {
        return createStyle();
    }
}
