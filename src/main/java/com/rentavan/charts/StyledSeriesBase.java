package com.rentavan.charts;

/**
 * A helper tied to one series of a style type.
 *
 * @param <S> the type of the series' style
 * @param <T> the type of the series
 */
abstract class StyledSeriesBase<S extends SeriesStyle, T extends Series<S>> {

    final T series;

    StyledSeriesBase(T series) {
        this.series = series;
    }
}
