/*
 * Assembles what a band series uses: a new style on each call, a validator chain, a point writer,
 * a point converter and an axis selector. The last three measure each point's x value against the
 * y axis and its low and high values against the x axis.
 */
package com.rentavan.charts;

/**
 * BandSeriesDefinition supplies the style, validators and data handling used by band series
 */
class BandSeriesDefinition extends DefaultStyleProvider<BandSeriesStyle> {

    @Override
    public BandSeriesStyle getStyle() {
        return createStyle();
    }

    @Override
    public SeriesCallback getStyleHolder() {
        // CartesianYDataValidator runs its delegate, the X check, before its own Y check.
        return new MultiValueValidator(
                new CartesianYDataValidator(
                        new CartesianXDataValidator()));
    }

    @Override
    public ScalarSourceProvider getBounds() {
        return ScalarSourceProvider.END_SELECTED;
    }

    @Override
    public PointCallback getCollector() {
        return new BandDataPointWriter();
    }

    @Override
    public DataPointFactory getTransformer() {
        return new DataPointConverter3();
    }

    @Override
    public AxisPairPicker getCanvas() {
        return new StackingAxisSelector();
    }

    public BandSeriesStyle createStyle() {
        return new BandSeriesStyle();
    }

}
