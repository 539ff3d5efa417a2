/*
 * Binds a donut series to the styled-series base with donut styling.
 */
package com.rentavan.charts;

class DonutSeriesWrapper extends StyledSeriesBase<DonutSeriesStyle, DonutSeries> {

    DonutSeriesWrapper(final DonutSeries donutSeries) {
        super(donutSeries);
    }
}
