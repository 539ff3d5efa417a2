package com.rentavan.charts;

/**
 * Chooses the style a data point of a series is drawn with.
 *
 * @param <T> the type of the series' style
 */
public interface SeriesStyleProvider<T extends SeriesStyle> {

    <S extends Series<T>> T provide(Data<?, ?> data, int index, S series);
}
