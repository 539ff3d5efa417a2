/*
 * Throws IllegalStateException with a localized message when a series' first data point has a y
 * value that is not a Number; a missing or empty adapter passes.
 */
package com.rentavan.charts;

class PieDonutDataValidator implements SeriesCallback {

    @Override
    public void onSeries(Series<?> series) {

        DataAdapter<?, ?> adapter = series.dataAdapter;
        if (adapter == null || adapter.isEmpty())  {
            return;
        }

        if (!(series.dataAdapter.get(0).getY() instanceof Number)) {
            ChartContext chart = series.chart;
            throw new IllegalStateException(chart.getContext().getString(R.string.PieDonutSeriesInvalidData));
        }

    }
}
