package com.rentavan.charts;

import android.graphics.drawable.Drawable;

/**
 * A bar series is used to show discrete values in the form of bars with a
 * fixed height that are drawn horizontally.
 */
public final class BarSeries extends BarColumnSeries<BarSeriesStyle> {

    /**
     * Constructs a BarSeries used to show discrete values in the form of bars with a
     * fixed height that are drawn horizontally.
     *
     * @see Series#getStyle()
     */
    public BarSeries() {
        // Public construction always starts from the bar series defaults.
        this(new BarSeriesDefaults());
    }

    @Override
    void renderSeries(Series.RenderContext seriesRenderPass, DoublePoint plotAreaSize, boolean numberDrawn,
                    SeriesRenderHelper.SeriesRenderListener seriesListener) {
        SeriesRenderHelper.render(this, seriesRenderPass, plotAreaSize, numberDrawn, wrapRenderListener(seriesListener));
    }

    @Override
    Drawable createDrawable(float zoomFactor) {
        BarSeriesStyle style = this.style;
        // The zoom factor is passed through as the drawable width.
        return style.isVisible() ? createBarDrawable(zoomFactor) : null;
    }

    @Override
    NumberRange calculateValueRange(Axis xAxis) {
        // For bars the x axis carries values: it gets the padded range including the stack base.
        // The y axis carries categories: it is widened by one bar spacing, half on each side, so
        // the outer bars are not clipped.
        double range = getBarSpacing(xAxis);
        return xAxis.isXAxis() ? padRangeForBars(getXDataRange()) : expandRange(range, getYDataRange());
    }

    BarSeriesStyle selectBarStyle(SeriesStyleSet styleSet, int index, boolean isSelected) {
        return styleSet.getBarStyle(index, isSelected);
    }

    @Override
    PointSelector createPointBuilder() {
        return new PointSelector.MirroredPointSelector();
    }

    @Override
    boolean isBarOriented() {
        return true;
    }

    @Override
    SeriesStyle selectStyle(SeriesStyleSet styleSet, int index, boolean isSelected) {
        return selectBarStyle(styleSet, index, isSelected);
    }

    @Override
    CartesianOrientation getPrimaryOrientation() {
        return CartesianOrientation.VERTICAL;
    }

    @Override
    CartesianOrientation getSecondaryOrientation() {
        return CartesianOrientation.HORIZONTAL;
    }

    // Package-private constructor taking the series defaults.
    BarSeries(SeriesComponents<BarSeriesStyle> seriesContext) {
        // The base orientation is vertical, but drawsHorizontalBars makes the bars draw
        // horizontally.
        super(Orientation.VERTICAL, seriesContext);
        renderer = new BarSeriesRenderer(this);
        rangeCalculator = new StackedSeriesCalculator(this);
        setStyle(seriesContext.getStyle());
        setSelectedStyle(seriesContext.getStyle());
        // Bars grow horizontally on entry and exit. The vertical grow animation is cleared so it
        // is never applied.
        entryAnimation = SeriesAnimation.createGrowHorizontalAnimation();
        exitAnimation = SeriesAnimation.createGrowHorizontalAnimation();
    }

    /**
     * {@inheritDoc}
     * <p>
     * See {@link SeriesStyleProvider} for details.
     * </p>
     *
     * @return a default {@link SeriesStyleProvider} instance for a {@link BarSeries}
     *
     * @see BarSeries#setSeriesStyleProvider(SeriesStyleProvider seriesStyleProvider)
     */
    @Override
    public SeriesStyleProvider createDefaultSeriesStyleProvider() {
        // Re-declared only to carry public documentation. Behaviour is the inherited one.
        return super.createDefaultSeriesStyleProvider();
    }

    /**
     * {@inheritDoc}
     * <p>
     * See {@link SeriesStyleProvider#getStyle(Series, int)}
     * for details on providing different style data on a per-point basis.
     * <pre>
     * // Set up a simple SeriesStyleProvider to dynamically set the area color and outline color of a bar
     * // based on whether the point is positive or negative.
     * final BarSeries barSeries = new BarSeries();
     * barSeries.setSeriesStyleProvider(new SeriesStyleProvider&lt;BarSeriesStyle&gt;() {
     *     &#064;Override
     *     public BarSeriesStyle getStyle(Series series, int dataPointIndex) {
     *          Number number = barSeries.getDataAdapter().getYValue(dataPointIndex);
     *
     *          // Style to use when point is positive
     *          BarSeriesStyle positiveStyle;
     *          positiveStyle = barSeries.getStyle();
     *          positiveStyle.setAreaColor(Color.DKGRAY);
     *          positiveStyle.setLineColor(Color.BLACK);
     *
     *          // Style to use when point is negative
     *          BarSeriesStyle negativeStyle;
     *          negativeStyle = barSeries.getSelectedStyle();
     *          negativeStyle.setAreaColor(Color.LTGRAY);
     *          negativeStyle.setLineColor(Color.DKGRAY);
     *
     *         BarSeriesStyle appliedStyle = number.doubleValue() >= 0 ? positiveStyle : negativeStyle;
     *
     *         return appliedStyle;
     *       }
     *   });
     *
     *  // Add data
     *  List&lt;DataPoint&gt; pointList = new ArrayList&lt;DataPoint&gt;();
     *  Random random = new Random();
     *  for (int i = 0; i &lt; 5; ++i) {
     *      DataPoint point = new DataPoint();
     *      point.setX(i);
     *      point.setY(random.nextInt(100) - 50);
     *      pointList.add(point);
     *  }
     *
     *  // Add data to series
     *  final SimpleDataAdapter&lt;Integer, Integer&gt; adapter = new SimpleDataAdapter&lt;Integer, Integer&gt;(pointList);
     *  adapter.setXOrdering(DataOrder.ASCENDING);
     *  barSeries.setDataAdapter(adapter);
     *  </pre>
     *
     * @return a {@link SeriesStyleProvider} instance that uses the provided series style container
     * to manage which style is applied.
     *
     * @see SeriesStyleProvider
     * @see SeriesStyleProvider#getStyle(Series, int)
     */
    @Override
    public SeriesStyleProvider<BarSeriesStyle> getSeriesStyleProvider() {
        return super.getSeriesStyleProvider();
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
     * Sets the provider used to dynamically specify the style of the {@link BarSeries}.
     * <p/>
     * See {@link #getSeriesStyleProvider()} for an example on getting a default
     * {@link SeriesStyleProvider} you may use here.
     *
     * @see #getSeriesStyleProvider()
     */
    @Override
    public void setSeriesStyleProvider(SeriesStyleProvider seriesStyleProvider) {
        // Re-declared only for public documentation.
        super.setSeriesStyleProvider(seriesStyleProvider);
    }

    /**
     * Specifies the number of corner edges to be generated by this series.
     *
     * @return The number of corner edges to be drawn by this series.
     */
    @Override
    public int getNumberOfCornerEdges() {
        // Re-declared only for public documentation.
        return super.getNumberOfCornerEdges();
    }

    /**
     * Sets the stacking token for this series.
     *
     * @param stackingToken A {@link StackingToken} instance.
     */
    @Override
    public void setStackingToken(StackingToken stackingToken) {
        // Re-declared only for public documentation.
        super.setStackingToken(stackingToken);
    }

}
