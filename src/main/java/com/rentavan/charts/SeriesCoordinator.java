package com.rentavan.charts;

/**
 * Brings a series' ranges up to date after its data was loaded.
 */
interface SeriesCoordinator {

    void update(Series<?> series);
}
