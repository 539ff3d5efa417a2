/*
 * Contract for turning one data item of a series, at a given index, into an internal point.
 */
package com.rentavan.charts;

interface DataPointFactory {
    InternalDataPoint createPoint(Data<?, ?> d, Series<?> s, int index);
}
