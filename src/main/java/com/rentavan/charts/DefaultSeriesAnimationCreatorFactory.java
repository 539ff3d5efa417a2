package com.rentavan.charts;

/**
 * The animations a series type uses when none is given: bars grow sideways, columns, candles
 * and OHLC bars grow upwards, bands grow along their orientation, and other series fade.
 */
final class DefaultSeriesAnimationCreatorFactory {

    private DefaultSeriesAnimationCreatorFactory() {
    }

    static SeriesAnimationCreator<?, ?> newDefaultSeriesAnimationCreator(Class<?> seriesClass) {
        if (BandSeries.class.isAssignableFrom(seriesClass)) {
            return new BandSeriesAnimationCreator();
        }
        if (BarSeries.class.isAssignableFrom(seriesClass)) {
            return new VerticalTelevisionAnimationCreator();
        }
        if (ColumnSeries.class.isAssignableFrom(seriesClass)
                || CandlestickSeries.class.isAssignableFrom(seriesClass)
                || OHLCSeries.class.isAssignableFrom(seriesClass)) {
            return new HorizontalTelevisionAnimationCreator();
        }
        return new FadeAnimationCreator();
    }
}
