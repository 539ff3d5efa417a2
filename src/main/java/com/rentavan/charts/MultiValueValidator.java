/*
 * Series check that runs its delegate first, then requires the first item of a non-empty data
 * adapter to be MultiValueData, throwing IllegalStateException with a localized message otherwise;
 * a missing or empty adapter passes.
 */
package com.rentavan.charts;

class MultiValueValidator implements SeriesCallback {

    public MultiValueValidator() {
        this(SeriesCallback.NO_OP);
    }

    public MultiValueValidator(SeriesCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSeries(Series<?> s) {
        delegate.onSeries(s);
        DataAdapter<?, ?> dataAdapter = s.dataAdapter;
        if (dataAdapter != null && !dataAdapter.isEmpty()) {
            // Only the first item is inspected; later items are taken to match it.
            if (!(s.dataAdapter.get(0) instanceof MultiValueData)) {
                throw new IllegalStateException(s.chart.getContext().getString(R.string.CartesianNeedMultiValueData));
            }
        }
    }

    private final SeriesCallback delegate;

}
