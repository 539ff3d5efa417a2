package com.rentavan.charts;

import java.util.List;

/**
 * Turns a series' data into the data it draws, for example by adding points between the given
 * ones.
 *
 * @param <Tx> the type of the x values
 * @param <Ty> the type of the y values
 */
public abstract class DataValueInterpolator<Tx, Ty> {

    public abstract List<? extends Data<Tx, Ty>> getDataValuesForDisplay(List<? extends Data<Tx, Ty>> dataPoints);
}
