/*
 * Validates a series before use: it runs any chained validator first, then throws
 * IllegalStateException with a localized message if the series' y axis rejects the first point's y
 * value.
 */
package com.rentavan.charts;

class CartesianYDataValidator implements SeriesCallback {

    private final SeriesCallback delegate;

    public CartesianYDataValidator() {
        this(NO_OP);
    }

    // another validator can be passed in to build a chain of data validators
    public CartesianYDataValidator(SeriesCallback withAnotherDelegate) {
        this.delegate = withAnotherDelegate;
    }

    @Override
    public void onSeries(Series<?> series) {
        delegate.onSeries(series);

        DataAdapter<?, ?> adapter = series.dataAdapter;
        // A missing or empty adapter passes because there is no point to test; only index 0 is
        // ever checked.
        if (adapter == null || adapter.isEmpty())  {
            return;
        }

        ChartContext chart = series.chart;
        Axis<?, ?> yAxis = chart.getYAxisForSeries(series);

        if (!yAxis.isDataValid(series.dataAdapter.get(0).getY())) {
            throw new IllegalStateException(chart.getContext().getString(R.string.CartesianInvalidDataY));
        }
    }

}
