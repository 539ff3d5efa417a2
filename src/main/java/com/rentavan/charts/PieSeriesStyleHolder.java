/*
 * Binds the shared styled-series base to pie styles and pie series, adding nothing of its own.
 */
package com.rentavan.charts;

class PieSeriesStyleHolder extends StyledSeriesBase<PieSeriesStyle, PieSeries> {

    PieSeriesStyleHolder(PieSeries series) {
        super(series);
    }
}
