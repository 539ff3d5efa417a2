/*
 * Series filter that accepts a series only when its delegate accepts it and the series is attached
 * to a chart; with no delegate, ALL is used.
 */
package com.rentavan.charts;

class ChartAttachedFilter implements SeriesFilter {

    public ChartAttachedFilter() {
        this(SeriesFilter.ALL);
    }

    public ChartAttachedFilter(SeriesFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean accepts(Series<?> series) {
        return delegate.accepts(series) && series.chart != null;
    }

    private final SeriesFilter delegate;
}
