package com.rentavan.charts;

/**
 * A single item of data in a series: an x value and a y value.
 *
 * @param <Tx> the type of the x value
 * @param <Ty> the type of the y value
 */
public interface Data<Tx, Ty> {

    Tx getX();

    Ty getY();
}
