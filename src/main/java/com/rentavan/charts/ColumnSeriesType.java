/*
 * Column defaults: a fresh ColumnSeriesStyle for each getStyle call, and END_SELECTED as the outer
 * bounds source in place of the inherited one.
 */
package com.rentavan.charts;

class ColumnSeriesType extends BarColumnSeriesDefaults {

    @Override
    public SeriesStyle getStyle() {
        return createColumnSeriesStyle();
    }

    public ColumnSeriesStyle createColumnSeriesStyle() {
        return new ColumnSeriesStyle();
    }

    @Override
    public ScalarSourceProvider getOuterBounds() {
        return ScalarSourceProvider.END_SELECTED;
    }
}
