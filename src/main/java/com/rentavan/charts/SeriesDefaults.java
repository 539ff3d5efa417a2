/*
 * Defaults for multi-value series: nested multi-value, y and x validators, an OHLC value writer
 * and point converter, a skip-range filter, END_SELECTED outer bounds, and a new
 * SelectedStyleProvider from each getStyleProvider call.
 */
package com.rentavan.charts;

abstract class SeriesDefaults<T extends SeriesStyle> extends CartesianSeriesType<T> {

    @Override
    public SeriesStyleProvider<T> getStyleProvider() {
        return new SelectedStyleProvider<>();
    }

    @Override
    public SeriesCallback getStyleHolder() {
        // The validators are nested with the multi-value validator outermost, then the y
        // validator, then the x validator; a new chain is built on each call.
        return new MultiValueValidator(new CartesianYDataValidator(new CartesianXDataValidator()));
    }

    @Override
    public PointCallback getCollector() {
        return new OhlcValueWriter();
    }

    @Override
    public DataPointFactory getTransformer() {
        return new OhlcPointConverter();
    }

    @Override
    public AxisPairPicker getCanvas() {
        return new SkipRangeFilter();
    }

    @Override
    public ScalarSourceProvider getOuterBounds() {
        return ScalarSourceProvider.END_SELECTED;
    }
}
