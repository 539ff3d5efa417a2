/*
 * Turns each raw pie data entry into a slice. The entry's index becomes the slice's x, its numeric
 * y the slice value and its x text the label. The protrusion comes from the selected or the normal
 * pie style, depending on whether the point cache marks that index selected.
 */
package com.rentavan.charts;

/**
 * delegate to create pie or donut slices
 */
class PieDonutPointFactory implements DataPointFactory {

    @SuppressWarnings("unchecked") // all pie series deal in numbers.
    @Override
    public InternalDataPoint createPoint(Data<?, ?> rawDataPoint, Series<?> series,
                                         int dataPointIndex) {
        double sliceXValue = dataPointIndex;
        double sliceYValue = ((Data<?, Number>) rawDataPoint).getY().doubleValue();
        // Negative values throw, with a message read from the chart's context resources. Zero is
        // accepted.
        if (sliceYValue < 0) {
            throw new IllegalArgumentException(series.chart.getContext().getString(
                    R.string.PieDonutSeriesYDataMustBePositive));
        }
        PieDonutSlice slice = createSlice(sliceXValue, sliceYValue, rawDataPoint.getX().toString());
        slice.index = dataPointIndex;
        // Both styles are cast to PieDonutSeriesStyle, so a series carrying another style type
        // fails here with ClassCastException.
        slice.protrusion = series.pointCache.isPointSelected(dataPointIndex)
                ? ((PieDonutSeriesStyle) series.selectedStyle).getProtrusion()
                : ((PieDonutSeriesStyle) series.style).getProtrusion();

        return slice;
    }

    private PieDonutSlice createSlice(double sliceXValue, double sliceYValue,
                                      String xValueString) {
        PieDonutSlice dp = new PieDonutSlice(sliceXValue, sliceYValue);
        dp.label = xValueString;
        return dp;
    }
}
