package com.rentavan.charts;

import java.util.List;

/**
 * Receives the data of a series.
 */
interface DataChangeListener {

    /**
     * Called with the series whose data changed and its raw data list.
     */
    void onDataChanged(Series<?> series, List<? extends Data<?, ?>> rawData);

}
