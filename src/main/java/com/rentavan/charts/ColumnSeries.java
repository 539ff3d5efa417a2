package com.rentavan.charts;

import android.graphics.drawable.Drawable;

/**
 * Series that plots its data as columns, with a horizontal orientation.
 */

public final class ColumnSeries extends BarColumnSeries {

    /* ------------------------
     * Constructors & Initializers
     * ------------------------
     */

    public ColumnSeries() {
        // Public constructor; the series uses ColumnSeriesType as its context.
        this(new ColumnSeriesType());
    }

    ColumnSeries(SeriesContext context) {
        super(Orientation.HORIZONTAL, context);

        // Columns always stack; isStackable also returns true without reading this field.
        this.stackable = true;
        this.renderer = new ColumnSeriesGLRenderer(this);
        stackCalculator = new StackedSeriesCalculator(this);

        // Normal and selected styles both start from the context's style.
        this.setStyle(context.getStyle());
        this.setSelectedStyle(context.getStyle());

        // Normal and selected states get separate animation instances rather than sharing one.
        this.growAnimation = SeriesAnimation.createGrowVerticalAnimation();
        this.selectedGrowAnimation = SeriesAnimation.createGrowVerticalAnimation();

        // No stacking group is set until setStackingToken is called.
        stackingToken = null;
    }

    /* ------------------------
     * Rendering
     * ------------------------
     */

    @Override
    Drawable createDrawable(float size) {
        // no drawable when the column style hides it
        if (((ColumnSeriesStyle) style).isDrawableHidden()) {
            // A null drawable means none is drawn, so callers must handle null here.
            return null;
        }
        return createColumnDrawable(size);
    }

    @Override
    void renderSeries(Series.RenderContext renderContext, DoublePoint rect,
                      boolean faded, SeriesRenderHelper.SeriesRenderListener listener) {
        SeriesRenderHelper.renderColumns(this, renderContext,
                rect, faded, this.createRenderListener(listener));
    }

    @Override
    CartesianSeries.AxisOrientation getPrimaryOrientation() {
        return AxisOrientation.HORIZONTAL;
    }

    @Override
    CartesianSeries.AxisOrientation getSecondaryOrientation() {
        return AxisOrientation.HORIZONTAL;
    }

    @Override
    NumberRange calculateRange(Axis axes) {
        double barSpacing = getBarSpacing(axes);
        NumberRange range;

        // On the X axis the value range is widened by the bar spacing so the outer columns fit;
        // the other axis is padded for bars.
        if (axes.X()) {
            range = this.expandRange(barSpacing, this.getValueRange());
        } else {
            range = this.padRangeForBars(this.getSecondaryValueRange());
        }

        return range;
    }

    @Override
    SeriesStyle getSeriesStyle(SeriesStyleSet styleSet, int pointIndex, boolean isFaded) {
        // Uses getColumnSeriesStyle so the per-point, faded-aware lookup is done in one place.
        return getColumnSeriesStyle(styleSet, pointIndex, isFaded);
    }

    @Override
    boolean isStackable() {
        return true;
    }

    @Override
    SeriesPointFactory createSeriesPoint() {
        return new SeriesPointFactory.MixedPointSelector();
    }

    /**
     * These overrides only call super; getSeriesStyleProvider narrows the provider type to
     * ColumnSeriesStyle.
     */
    @Override
    public SeriesStyleProvider createDefaultSeriesStyleProvider() {
        return super.createDefaultSeriesStyleProvider();
    }

    ColumnSeriesStyle getColumnSeriesStyle(SeriesStyleSet styleSet,
                                           int pointIndex, boolean isFaded) {
        return styleSet.getColumnStyle(pointIndex, isFaded);
    }

    @Override
    public int getNumberOfCornerEdges() {
        return super.getNumberOfCornerEdges();
    }

    @Override
    public void setNumberOfCornerEdges(int numberOfCornerEdges) {
        super.setNumberOfCornerEdges(numberOfCornerEdges);
    }

    @Override
    public void setStackingToken(StackingToken token) {
        super.setStackingToken(token);
    }

    @Override
    public void setCalculateBarColumnSpacingIndividually(boolean b) {
        super.setCalculateBarColumnSpacingIndividually(b);
    }

    @Override
    public void setSeriesStyleProvider(SeriesStyleProvider seriesStyleProvider) {
        super.setSeriesStyleProvider(seriesStyleProvider);
    }

    @Override
    public SeriesStyleProvider<ColumnSeriesStyle> getSeriesStyleProvider() {
        return super.getSeriesStyleProvider();
    }
}
