package com.rentavan.charts;

/**
 * The parts of a series type that also make the type's default style.
 *
 * @param <T> the type of the series' style
 */
abstract class DefaultStyleProvider<T extends SeriesStyle> extends CartesianSeriesType<T> {

    abstract T createStyle();
}
