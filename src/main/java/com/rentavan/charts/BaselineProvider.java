/*
 * Three strategies for a Cartesian series baseline, each working on the series' baseline axis. The
 * first uses the series' own baseline value after a validity check. The second uses the axis
 * default baseline. The third uses the axis minimum.
 */
package com.rentavan.charts;

interface BaselineProvider {

    BaselineProvider SERIES_BASELINE = new BaselineProvider() {
        @Override
        public double getBaseline(CartesianSeries<?> series) {
            Axis<?, ?> xAxisForSeries = series.getBaselineAxis();
            // Throws instead of converting a value the axis rejects. The message comes from app
            // resources when the series is attached to a chart, otherwise it is a fixed English
            // text.
            if (!xAxisForSeries.isDataValid(series.baseline)) {
                throw new IllegalStateException(series.chart != null
                        ? series.chart.getContext().getString(R.string.CartesianBaselineWrongType)
                        : "Current baseline for series is invalid for the assigned x/y axes.");
            }
            return xAxisForSeries.convertPoint(series.baseline);
        }
    };

    BaselineProvider ZERO_BASELINE = new BaselineProvider() {
        @Override
        public double getBaseline(CartesianSeries<?> series) {
            Axis<?, ?> xAxisForSeries = series.getBaselineAxis();
            // Converts the axis' default baseline to internal units, ignoring any baseline set on
            // the series.
            return xAxisForSeries.convertPoint(xAxisForSeries.getDefaultBaseline());
        }
    };

    BaselineProvider AXIS_MINIMUM_BASELINE = new BaselineProvider() {
        @Override
        public double getBaseline(CartesianSeries<?> series) {
            Axis<?, ?> xAxisForSeries = series.getBaselineAxis();

            // Uses the display range minimum when one exists, falling back to the axis internal
            // minimum before a display range is set.
            Range xAxisRange = xAxisForSeries.displayRange;
            return xAxisRange != null ? xAxisRange.minValue : xAxisForSeries.getInternalMinimum();
        }
    };

    double getBaseline(CartesianSeries<?> series);
}
