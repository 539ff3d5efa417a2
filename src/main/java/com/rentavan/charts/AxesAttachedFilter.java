/*
 * Series filter that accepts a series only when its delegate accepts it and both its x and y axes
 * are set.
 */
package com.rentavan.charts;

class AxesAttachedFilter implements SeriesFilter {

    public AxesAttachedFilter() {
        // With no delegate, ALL is used, so only the axis check decides.
        this(SeriesFilter.ALL);
    }

    public AxesAttachedFilter(SeriesFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean accepts(Series<?> series) {
        return delegate.accepts(series) && series.getXAxis() != null && series.getYAxis() != null;
    }

    private final SeriesFilter delegate;
}
