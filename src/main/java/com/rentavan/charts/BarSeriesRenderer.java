/*
 * Bar renderer that only fixes BarColumnRenderer's type parameters to BarSeriesStyle and
 * BarSeries.
 */
package com.rentavan.charts;

class BarSeriesRenderer extends BarColumnRenderer<BarSeriesStyle, BarSeries> {

    BarSeriesRenderer(BarSeries series) {
        super(series);
    }

}
