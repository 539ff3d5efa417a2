/*
 * Supplies a new PieSeriesStyle on every request, so callers never share one instance.
 */
package com.rentavan.charts;

class PieSeriesStyleFactory extends StyledSeriesBehaviour {

    @Override
    public SeriesStyle getStyle() {
        return createPieSeriesStyle();
    }

    public PieSeriesStyle createPieSeriesStyle() {
        return new PieSeriesStyle();
    }

}
