package com.rentavan.charts;

/**
 * Receives each internal point as it is built, together with the cache it should be recorded in.
 */
interface PointCallback {
    void addPoint(SeriesPointCache cache, InternalDataPoint internalDataPoint);
}
