/*
 * Supplies the fixed strategies for bar and column series types: flag-based fill selection, the
 * BAR_COLUMN layout, the shared FillDataProviderFactory instance, and a new SelectedStyleProvider
 * on each getStyleProvider call.
 */
package com.rentavan.charts;

abstract class BarColumnSeriesDefaults<T extends BarColumnSeriesStyle> extends CartesianSeriesType<T> {

    @Override
    public FillStrategySelector getFormatter() {
        return FillStrategySelector.FILL_ON_FLAG;
    }

    @Override
    public SeriesLayout getListener() {
        return SeriesLayout.BAR_COLUMN;
    }

    @Override
    public FillDataProviderFactory getValueMapper() {
        return FillDataProviderFactory.INSTANCE;
    }

    @Override
    public SeriesStyleProvider<T> getStyleProvider() {
        return new SelectedStyleProvider<>();
    }
}
