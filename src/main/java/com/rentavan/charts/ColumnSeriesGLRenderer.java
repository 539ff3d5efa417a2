/*
 * Adds no behaviour beyond the BarColumnRenderer base, fixing its type parameters to the column
 * types.
 */
package com.rentavan.charts;

// Renderer for column series.
class ColumnSeriesGLRenderer extends BarColumnRenderer<ColumnSeriesStyle, ColumnSeries> {

    ColumnSeriesGLRenderer(ColumnSeries series) {
        super(series);
    }

}
