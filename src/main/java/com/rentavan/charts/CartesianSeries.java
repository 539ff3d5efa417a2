package com.rentavan.charts;

import android.graphics.drawable.Drawable;

/**
 * A series drawn against an x axis and a y axis.
 *
 * @param <T> the type of the series' style
 */
public abstract class CartesianSeries<T extends SeriesStyle> extends Series<T> {

    /**
     * Which axis a series' bars or candles stand on.
     */
    enum CartesianOrientation {
        HORIZONTAL,
        VERTICAL
    }

    /** The value the series' fill or bars start from; null uses the axis' default. */
    Object baseline;
    BaselineProvider baselineProvider = BaselineProvider.ZERO_BASELINE;
    CartesianRangeCalculator rangeCalculator;
    StackingToken stackingToken;
    boolean stackable;
    final FillStrategySelector lineStrokes;
    final FillDataProviderFactory fillData;
    final SeriesMarkerStyle closeWidthProvider;
    final OutlineWidthProvider openWidthProvider;
    final SeriesEvents stickColors;
    final OutlineModeProvider outlineModeProvider;
    final ColorSelectorFactory directionColors;
    final TrunkWidthFunctionProvider trunkWidthFunctions;
    final ArmWidthFunctionProvider armWidthFunctions;
    private final NumberRange xDataRange = new NumberRange();
    private final NumberRange yDataRange = new NumberRange();

    CartesianSeries(Orientation orientation, SeriesComponents<T> components) {
        super(orientation, components);
        stackingToken = components.getStackingToken();
        lineStrokes = components.getFormatter();
        fillData = components.getValueMapper();
        closeWidthProvider = components.getMarkerStyle();
        openWidthProvider = components.getAxisBinding();
        stickColors = components.getEvents();
        outlineModeProvider = components.getHitTester();
        directionColors = components.getDataCache();
        trunkWidthFunctions = components.getLayout();
        armWidthFunctions = components.getLabelProvider();
    }

    /**
     * The range of the series' x values, kept up to date as its data is loaded.
     */
    NumberRange getXDataRange() {
        return xDataRange;
    }

    /**
     * The range of the series' y values, kept up to date as its data is loaded.
     */
    NumberRange getYDataRange() {
        return yDataRange;
    }

    /**
     * The range of this series' own values along {@code axis}.
     */
    NumberRange calculateValueRange(Axis<?, ?> axis) {
        NumberRange source = axis == getXAxis() ? xDataRange : yDataRange;
        return source.copy();
    }

    /**
     * The range of this series' second set of values (such as a band's low values) along
     * {@code axis}; a series with one set of values has the same range as its values.
     */
    NumberRange calculateSecondaryRange(Axis<?, ?> axis) {
        return calculateValueRange(axis);
    }

    /**
     * Whether each point has a second value, such as the low value of a band.
     */
    boolean hasSecondaryValues() {
        return false;
    }

    /**
     * The axis the baseline is a value of: the axis the series' values are measured on.
     */
    Axis<?, ?> getBaselineAxis() {
        return orientation == Orientation.HORIZONTAL ? getYAxis() : getXAxis();
    }

    /**
     * Sets the value the series is filled or drawn from; null goes back to the axis' default.
     */
    public void setBaseline(Object baseline) {
        this.baseline = baseline;
        baselineProvider = baseline == null ? BaselineProvider.ZERO_BASELINE : BaselineProvider.SERIES_BASELINE;
        redraw();
    }

    public StackingToken getStackingToken() {
        return stackingToken;
    }

    /**
     * Series with the same token on the same axes are stacked on top of each other; null stops
     * stacking.
     */
    public void setStackingToken(StackingToken stackingToken) {
        this.stackingToken = stackingToken;
        if (stackedSeriesGroup != null) {
            stackedSeriesGroup.updateStacks();
        }
        redraw();
    }

    void setStackedSeriesGroup(StackedSeriesGroup group) {
        stackedSeriesGroup = group;
    }

    boolean isStackable() {
        return stackable;
    }

    /**
     * Whether the series is stacked cumulatively on at least one other series.
     */
    boolean isStacked() {
        if (stackedSeriesGroup == null || !(stackingToken instanceof StackingToken.CumulativeStackingToken)) {
            return false;
        }
        SeriesStack stack = stackedSeriesGroup.getStackOf(this);
        return stack != null && stack.getSeries().size() > 1;
    }

    /**
     * Whether the series is filled down to one baseline value rather than to the series stacked
     * below it.
     */
    boolean hasConstantBaseline() {
        return !isStacked();
    }

    /**
     * Called when the range of {@code axis} changed: the series' geometry is rebuilt if it uses
     * the axis.
     */
    void invalidateAxis(Axis<?, ?> axis) {
        if (axis == getXAxis() || axis == getYAxis()) {
            invalidate(true);
        }
    }

    /**
     * Rebuilds the series' geometry, and with {@code redraw} asks for a new frame.
     */
    void invalidate(boolean redraw) {
        if (rangeCalculator != null && !Range.isNullOrInvalid(xDataRange)) {
            rangeCalculator.refresh();
        }
        if (renderer != null) {
            renderer.markNeedsUpdate();
        }
        if (redraw) {
            requestRender();
        }
    }

    /**
     * The symbol that stands for the series in the legend, {@code size} pixels across; null for
     * none.
     */
    Drawable createDrawable(float size) {
        return null;
    }

    /**
     * The style the theme's {@code styleSet} gives the series at {@code index} among the
     * series of its type, selected or not.
     */
    abstract SeriesStyle selectStyle(SeriesStyleSet styleSet, int index, boolean selected);

    /**
     * Chooses which of the stacked points a tooltip shows.
     */
    PointSelector createPointBuilder() {
        return new PointSelector.FirstPointSelector();
    }

    /**
     * Whether the series draws bars across its categories rather than up from them.
     */
    boolean isBarOriented() {
        return false;
    }

    /**
     * The orientation of the axis the series' categories are on.
     */
    CartesianOrientation getPrimaryOrientation() {
        return orientation == Orientation.HORIZONTAL ? CartesianOrientation.HORIZONTAL : CartesianOrientation.VERTICAL;
    }

    /**
     * The orientation of the axis the series' values are on.
     */
    CartesianOrientation getSecondaryOrientation() {
        return orientation == Orientation.HORIZONTAL ? CartesianOrientation.VERTICAL : CartesianOrientation.HORIZONTAL;
    }

    /**
     * Draws the series into a GL render pass, telling {@code listener} when it is done.
     */
    void renderSeries(Series.RenderContext context, DoublePoint plotAreaSize, boolean faded,
                      SeriesRenderHelper.SeriesRenderListener listener) {
        SeriesRenderHelper.render(this, context, plotAreaSize, faded, wrapRenderListener(listener));
    }

    /**
     * The listener to tell when the series was rendered.
     */
    SeriesRenderHelper.SeriesRenderListener wrapRenderListener(SeriesRenderHelper.SeriesRenderListener listener) {
        return listener;
    }

    /**
     * Places the series' bars beside those of the other series along {@code valueAxis}. Only
     * bar and column series have bars.
     */
    void layoutBars(Axis<?, ?> valueAxis) {
    }

    /**
     * The points queued for the GL drawer.
     */
    SeriesPointCache getRenderQueue() {
        return pointCache;
    }
}
