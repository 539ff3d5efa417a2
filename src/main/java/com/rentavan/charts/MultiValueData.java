package com.rentavan.charts;

/**
 * Data with several y values for one x value: open, high, low and close. Band series use only
 * low and high.
 *
 * @param <T> the type of the y values
 */
public interface MultiValueData<T> {

    T getOpen();

    T getHigh();

    T getLow();

    T getClose();
}
