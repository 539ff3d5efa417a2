/*
 * Supplies the parts a band series is built from: a new BandSeriesStyle on every getStyle call, a
 * validator chain that runs the wrapped Cartesian y and x checks before requiring multi-value
 * data, a collector that widens ranges by low and high values, an axis-converting position
 * calculator, an x/y axis picker and END_SELECTED outer bounds.
 */
package com.rentavan.charts;

class BandSeriesFactory extends DefaultStyleProvider<BandSeriesStyle> {

    @Override
    public BandSeriesStyle getStyle() {
        return createStyle();
    }

    @Override
    public SeriesCallback getStyleHolder() {
        return new MultiValueValidator(new CartesianYDataValidator(new CartesianXDataValidator()));
    }

    @Override
    public PointCallback getCollector() {
        return new HighLowPointPopulator();
    }

    @Override
    public DataPointFactory getTransformer() {
        return new PointPositionCalculator();
    }

    @Override
    public AxisPairPicker getCanvas() {
        return new XYAxisPairPicker();
    }

    @Override
    public ScalarSourceProvider getOuterBounds() {
        return ScalarSourceProvider.END_SELECTED;
    }

    public BandSeriesStyle createStyle() {
        return new BandSeriesStyle();
    }
}
