/*
 * Series filter that accepts a series only when its delegate accepts it and the series has a data
 * adapter; the no-argument form delegates to ALL.
 */
package com.rentavan.charts;

class DataAdapterFilter implements SeriesFilter {

    public DataAdapterFilter() {
        this(SeriesFilter.ALL);
    }

    public DataAdapterFilter(SeriesFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean accepts(Series<?> series) {
        return delegate.accepts(series) && series.getDataAdapter() != null;
    }

    private final SeriesFilter delegate;
}
