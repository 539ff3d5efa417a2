/*
 * A callback run for a series. NO_OP does nothing, for callers that need no action.
 */
package com.rentavan.charts;

interface SeriesCallback {
    void onSeries(Series<?> series);

    final static SeriesCallback NO_OP = new SeriesCallback() {
        @Override
        public void onSeries(final Series<?> series) {

        }
    };
}
