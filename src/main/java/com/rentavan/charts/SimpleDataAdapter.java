package com.rentavan.charts;

import java.util.List;

/**
 * A data adapter that holds a list of data items. Call {@link #notifyDataChanged()} after changing
 * it to update the series that show it.
 *
 * @param <Tx> the type of the x values
 * @param <Ty> the type of the y values
 */
public class SimpleDataAdapter<Tx, Ty> extends DataAdapter<Tx, Ty> {

    public SimpleDataAdapter() {
    }

    public void add(Data<Tx, Ty> data) {
        dataPoints.add(data);
    }

    public void addAll(List<? extends Data<Tx, Ty>> data) {
        dataPoints.addAll(data);
    }

    public void clear() {
        dataPoints.clear();
    }
}
