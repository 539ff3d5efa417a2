/*
 * Draws a band series on a Cartesian chart. The package-private constructor picks a default style
 * provider from the orientation and uses it for both the normal and selected styles. It also
 * installs a BandSeriesRenderer and television-style entry and exit animations. Style selection is
 * delegated to the style set's band style. The legend drawable follows whichever style is
 * currently in effect. The series reports itself as not stackable, and baseline calls are refused
 * with a warning.
 */
package com.rentavan.charts;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

public class BandSeries extends CartesianSeries<BandSeriesStyle> {

    @Override
    public SeriesStyleProvider<BandSeriesStyle> createDefaultSeriesStyleProvider() {
        return super.createDefaultSeriesStyleProvider();
    }

    /**
     * Default constructor. Instantiates a new instance of the BandSeries class.
     */
    public BandSeries() {
        this(Series.Orientation.HORIZONTAL);
    }

    /**
     * Instantiates a new instance of the BandSeries class with the given orientation.
     *
     * @param orientation One of the cases of the Series.Orientation enum.
     */
    public BandSeries(Series.Orientation orientation) {
        this(orientation, defaultStyleProvider(orientation));
    }

    private static DefaultStyleProvider<BandSeriesStyle> defaultStyleProvider(Series.Orientation orientation) {
        // HORIZONTAL gets a BandSeriesFactory; any other orientation gets a BandSeriesDefinition.
        return (orientation == Series.Orientation.HORIZONTAL) ? new BandSeriesFactory() : new BandSeriesDefinition();
    }

    BandSeries(Series.Orientation orientation, DefaultStyleProvider<BandSeriesStyle> defaultStyleProvider) {
        super(orientation, defaultStyleProvider);
        renderer = new BandSeriesRenderer(this);

        // The normal and selected styles each come from a separate createStyle call on the same
        // provider.
        this.setStyle(defaultStyleProvider.createStyle());
        setSelectedStyle(defaultStyleProvider.createStyle());

        entryAnimation = SeriesAnimation.createTelevisionAnimation();
        exitAnimation = SeriesAnimation.createTelevisionAnimation();
    }

    @Override
    SeriesStyle selectStyle(SeriesStyleSet styleSet, int normalStyleColor, boolean hasPointStyleProvider) {
        return createBandStyle(styleSet, normalStyleColor, hasPointStyleProvider);
    }

    BandSeriesStyle createBandStyle(SeriesStyleSet styleSet, int normalStyleColor, boolean hasPointStyleProvider) {
        return styleSet.getBandStyle(normalStyleColor, hasPointStyleProvider);
    }

    @Override
    PointSelector createPointBuilder() {
        return new PointSelector.FirstPointSelector();
    }

    @Override
    Drawable createDrawable(float borderStrokeWidth) {
        // We can use the selected style as long as it is non-null
        // We default to the normal style if the selected style is null
        BandSeriesStyle style = (isSelected() && selectedStyle != null) ?
                selectedStyle :
                this.style;

        // A hidden style yields a PlainShapeDrawable. Otherwise the symbol is filled with the
        // normal area color and bordered with the high line color.
        return !style.isVisible() ? new PlainShapeDrawable() : new BorderedSymbolDrawable(
                style.getAreaColorNormal(),
                style.getLineColorHigh(),
                borderStrokeWidth
        );
    }

    @Override
    boolean isStackable() {
        return false;
    }

    @Override
    public void setStackingToken(StackingToken stackingToken) {
        super.setStackingToken(stackingToken);
    }

    @Override
    public void setBaseline(Object baseline) {
        // The baseline argument is never stored. When the series is attached to a chart, the
        // warning text comes from the chart's string resources; otherwise a fixed English message
        // is logged.
        ViewGroup parent = this.chart;
        if (null != parent) {
            Logger.warning(parent.getContext().getString(R.string.BandSeriesBaselineNotApplicable));
        } else {
            Logger.warning("Baseline not applicable for BandSeries.");
        }
    }

}
