package com.rentavan.charts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the data of a series. After the data changed, {@link #notifyDataChanged()} makes every
 * series that uses this adapter reload it.
 *
 * @param <Tx> the type of the x values
 * @param <Ty> the type of the y values
 */
public abstract class DataAdapter<Tx, Ty> {

    final List<Data<Tx, Ty>> dataPoints = new ArrayList<Data<Tx, Ty>>();

    private final List<Series<?>> seriesList = new ArrayList<Series<?>>();

    public Data<Tx, Ty> get(int index) {
        return dataPoints.get(index);
    }

    public int size() {
        return dataPoints.size();
    }

    public boolean isEmpty() {
        return dataPoints.isEmpty();
    }

    /**
     * The data to show, in order.
     */
    public List<Data<Tx, Ty>> getDataPointsForDisplay() {
        return Collections.unmodifiableList(dataPoints);
    }

    /**
     * Tells every series using this adapter that its data changed.
     */
    public void notifyDataChanged() {
        for (Series<?> series : new ArrayList<Series<?>>(seriesList)) {
            series.onDataChanged();
        }
    }

    void addSeries(Series<?> series) {
        if (!seriesList.contains(series)) {
            seriesList.add(series);
        }
    }

    void removeSeries(Series<?> series) {
        seriesList.remove(series);
    }
}
