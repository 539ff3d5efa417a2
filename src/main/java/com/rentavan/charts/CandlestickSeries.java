package com.rentavan.charts;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * A candlestick series is used to represent OHLC data contained in points with values for x, open, high, low and close.
 */
public class CandlestickSeries extends BarColumnSeries<CandlestickSeriesStyle> {

    /**
     * Constructs a CandlestickSeries for use within a ShinobiChart instance
     *
     * @see Series#getStyle ()
     */
    public CandlestickSeries() {
        // Public construction always starts from the candlestick defaults.
        this(new CandlestickSeriesDefaults());
    }

    @Override
    NumberRange padRangeForBars(NumberRange range) {
        // Unlike the bar version, this does not take in the stack base. Candles are padded by 1.01
        // only.
        if (Range.isNullOrInvalid(range)) {
            return range;
        } else {
            NumberRange expandedRange = new NumberRange(Double.valueOf(range.minValue), Double.valueOf(range.maxValue));
            expandedRange.expandBy(1.01);
            return expandedRange;
        }
    }

    @Override
    NumberRange calculateValueRange(Axis xAxis) {
        double range = getBarSpacing(xAxis);
        // The roles are swapped relative to BarSeries. The x axis carries categories and is
        // widened by one bar spacing. The y axis carries values and is padded.
        return xAxis.isXAxis() ? expandRange(range, getXDataRange()) : padRangeForBars(getYDataRange());
    }

    @Override
    PointSelector createPointBuilder() {
        return new PointSelector.FirstPointSelector();
    }

    @Override
    boolean isBarOriented() {
        return false;
    }

    @Override
    SeriesStyle selectStyle(SeriesStyleSet styleSet, int index, boolean isSelected) {
        return selectCandlestickStyle(styleSet, index, isSelected);
    }

    @Override
    CartesianOrientation getPrimaryOrientation() {
        return CartesianOrientation.HORIZONTAL;
    }

    @Override
    CartesianOrientation getSecondaryOrientation() {
        return CartesianOrientation.VERTICAL;
    }

    @Override
    Drawable createDrawable(float zoomFactor) {
        // The selected style is used only when one is set. The cast throws if the style is not a
        // CandlestickSeriesStyle.
        SeriesStyle style = (isSelected() && selectedStyle != null) ? selectedStyle : this.style;
        CandlestickSeriesStyle candlestickStyle = (CandlestickSeriesStyle) style;

        if (!candlestickStyle.isVisible()) {
            return  new RoundedShapeDrawable();
        } else {
            // Only the rising colour is used for the fill here.
            int colour = candlestickStyle.getRisingColor();
            int lineColour = candlestickStyle.getOutlineColor();

            // The zoom factor is passed through as the drawable width.
            return new BorderedSymbolDrawable(colour, lineColour, zoomFactor);
        }
    }

    @Override
    public void setBaseline(Object baseline) {
        // Does not call super, so the baseline is never stored. The call only logs a warning.
        ViewGroup viewGroup = chart;

        // Uses the localised message when attached to a chart, and a fixed English fallback
        // otherwise.
        String errorMessage = viewGroup != null ?
            viewGroup.getContext().getString(R.string.CandlestickSeriesBaselineNotApplicable) :
            "Baseline not applicable for CandlestickSeries.";

        Logger.warning(errorMessage);
    }

    CandlestickSeriesStyle selectCandlestickStyle(SeriesStyleSet styleSet,
                                                  int index, boolean isSelected) {
        return styleSet.getCandlestickStyle(index, isSelected);
    }

    // Package-private constructor taking the series defaults.
    CandlestickSeries(SeriesComponents<CandlestickSeriesStyle> seriesContext) {
        // Horizontal base orientation, with vertical grow animations for entry and exit. The
        // horizontal grow animation is cleared.
        super(Orientation.HORIZONTAL, seriesContext);
        renderer = new CandlestickSeriesRenderer(this);
        rangeCalculator = new CandlestickPointsUpdater(this);
        setStyle(seriesContext.getStyle());
        setSelectedStyle(seriesContext.getStyle());
        entryAnimation = SeriesAnimation.createGrowVerticalAnimation();
        exitAnimation = SeriesAnimation.createGrowVerticalAnimation();
    }

    /**
     * {@inheritDoc}
     * <p>
     * See {@link SeriesStyleProvider} for details.
     * </p>
     *
     * @return a default {@link SeriesStyleProvider} instance for a {@link CandlestickSeries}
     *
     * @see CandlestickSeries#setSeriesStyleProvider(SeriesStyleProvider seriesStyleProvider)
     */
    @Override
    public SeriesStyleProvider createDefaultSeriesStyleProvider() {
        // Re-declared only to carry public documentation.
        return super.createDefaultSeriesStyleProvider();
    }

    /**
     * Specifies whether the bar spacing is derived from the axis spacing properties or if the bar
     * spacing is directly calculated from the current set width.
     *
     * Default value is false.
     *
     * @param calculateBarSpacingIndividually true if the bar spacing should be directly calculated from the current set width, false otherwise.
     */
    @Override
    public void setCalculateBarColumnSpacingIndividually(boolean calculateBarSpacingIndividually) {
        // Inherited behaviour: the change is made under the renderer lock, then the series
        // invalidates and redraws if attached to a chart.
        super.setCalculateBarColumnSpacingIndividually(calculateBarSpacingIndividually);
    }

    /**
     * {@inheritDoc}
     *
     * See {@link SeriesStyleProvider#getStyle(Series, int)}
     * for details on providing different style data on a per-point basis.
     *
     * @return a {@link SeriesStyleProvider} instance that uses the provided series style container
     * to manage which style is applied.
     *
     * @see SeriesStyleProvider
     * @see SeriesStyleProvider#getStyle(Series, int)
     */
    @Override
    public SeriesStyleProvider<CandlestickSeriesStyle> getSeriesStyleProvider() {
        return super.getSeriesStyleProvider();
    }

    /**
     * Specifies the number of corner edges to be generated by this series.
     *
     * @param numberOfCornerEdges The number of corner edges to be drawn by this series.
     */
    @Override
    public void setNumberOfCornerEdges(int numberOfCornerEdges) {
        // Values below one throw IllegalArgumentException in the inherited setter.
        super.setNumberOfCornerEdges(numberOfCornerEdges);
    }

    /**
     * Sets the provider used to dynamically specify the style of the {@link CandlestickSeries}.
     * <p/>
     * See {@link #getSeriesStyleProvider()} for details on the
     * {@link SeriesStyleProvider} you may use here.
     *
     * @see #getSeriesStyleProvider()
     */
    @Override
    public void setSeriesStyleProvider(SeriesStyleProvider seriesStyleProvider) {
        super.setSeriesStyleProvider(seriesStyleProvider);
    }

    /**
     * Specifies the number of corner edges to be generated by this series.
     *
     * @return The number of corner edges to be drawn by this series.
     */
    @Override
    public int getNumberOfCornerEdges() {
        return super.getNumberOfCornerEdges();
    }

    /**
     * Sets the stacking token for this series.
     *
     * @param stackingToken A {@link StackingToken} instance.
     */
    @Override
    public void setStackingToken(StackingToken stackingToken) {
        super.setStackingToken(stackingToken);
    }
}
