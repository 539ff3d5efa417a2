/*
 * Lets a StyleSelector stand wherever a SeriesStyleProvider is needed, by forwarding only the
 * series.
 */
package com.rentavan.charts;

/**
 * Adapts a {@link StyleSelector} to a {@link SeriesStyleProvider}.
 */
class StyleProviderAdapter<T extends SeriesStyle> implements SeriesStyleProvider<T> {
    private final StyleSelector<T> styleSelector;

    StyleProviderAdapter(StyleSelector<T> styleSelector) {
        this.styleSelector = styleSelector;
    }

    @Override
    public <S extends Series<T>> T provide(Data<?,?> data, int seriesIndex, S series) {
        // data and seriesIndex are ignored; the call compiles only because every Series<T> meets
        // the selector's Selectable and StyleSource<T> bounds.
        return styleSelector.selectStyle(series);
    }
}
