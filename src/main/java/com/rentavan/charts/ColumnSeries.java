/*
 * Plots data as columns laid out along a horizontal primary axis, with values on the vertical
 * axis, building on the shared bar and column behaviour. The package-private constructor sets the
 * stacking flag, GL renderer, stacked range calculator, style and grow animations.
 * calculateValueRange then widens the x range by the bar spacing and pads the y range for bars.
 * The public overrides only call their superclass versions.
 */
package com.rentavan.charts;

import android.graphics.drawable.Drawable;

/**
 * Series that plots its data as columns, with a horizontal orientation.
 */

public final class ColumnSeries extends BarColumnSeries<ColumnSeriesStyle> {

    /* ------------------------
     * Constructors & Initializers
     * ------------------------
     */

    public ColumnSeries() {
        // The public constructor passes a fresh ColumnSeriesType as the series components.
        this(new ColumnSeriesType());
    }

    ColumnSeries(SeriesComponents<ColumnSeriesStyle> context) {
        super(Orientation.HORIZONTAL, context);

        this.stackable = true;
        this.renderer = new ColumnSeriesGLRenderer(this);
        rangeCalculator = new StackedSeriesCalculator(this);

        // The normal and selected styles both start from the components' style.
        this.setStyle(context.getStyle());
        this.setSelectedStyle(context.getStyle());

        // Entry and exit both grow along the vertical value axis.
        this.entryAnimation = SeriesAnimation.createGrowVerticalAnimation();
        this.exitAnimation = SeriesAnimation.createGrowVerticalAnimation();

        // Starts with no stacking token; setStackingToken can assign one later.
        stackingToken = null;
    }

    /* ------------------------
     * Rendering
     * ------------------------
     */

    @Override
    Drawable createDrawable(float size) {
        // no drawable when the column style hides it
        if (style.isDrawableHidden()) {
            return null;
        }
        return createBarDrawable(size);
    }

    @Override
    void renderSeries(Series.RenderContext renderContext, DoublePoint rect,
                      boolean faded, SeriesRenderHelper.SeriesRenderListener listener) {
        SeriesRenderHelper.renderColumns(this, renderContext,
                rect, faded, this.wrapRenderListener(listener));
    }

    @Override
    CartesianSeries.CartesianOrientation getPrimaryOrientation() {
        return CartesianSeries.CartesianOrientation.HORIZONTAL;
    }

    @Override
    CartesianSeries.CartesianOrientation getSecondaryOrientation() {
        return CartesianSeries.CartesianOrientation.VERTICAL;
    }

    @Override
    NumberRange calculateValueRange(Axis axes) {
        // The spacing is computed for either axis but only used for the x range.
        double barSpacing = getBarSpacing(axes);
        NumberRange range;

        if (axes.isXAxis()) {
            // On the x axis the data range is widened by the bar spacing, leaving room for the
            // column width around the first and last x values.
            range = this.expandRange(barSpacing, this.getXDataRange());
        } else {
            // On the value axis the y data range is padded for bars instead.
            range = this.padRangeForBars(this.getYDataRange());
        }

        return range;
    }

    @Override
    SeriesStyle selectStyle(SeriesStyleSet styleSet, int pointIndex, boolean isFaded) {
        return getColumnSeriesStyle(styleSet, pointIndex, isFaded);
    }

    @Override
    boolean isStackable() {
        // Always true, matching the stackable flag set in the constructor.
        return true;
    }

    @Override
    PointSelector createPointBuilder() {
        return new PointSelector.MixedPointSelector();
    }

    @Override
    public SeriesStyleProvider createDefaultSeriesStyleProvider() {
        return super.createDefaultSeriesStyleProvider();
    }

    ColumnSeriesStyle getColumnSeriesStyle(SeriesStyleSet styleSet,
                                           int pointIndex, boolean isFaded) {
        // The style is picked per point index and faded state from the set's column styles.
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
