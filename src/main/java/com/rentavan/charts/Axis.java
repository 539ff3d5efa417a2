package com.rentavan.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * An axis of a chart. It converts the user's values (numbers or dates) to internal double values,
 * holds the range of its series' data and the range it shows, and lays out and draws its tick
 * marks, labels and gridlines.
 *
 * @param <T> the type of the user's values
 * @param <U> the type of a tick interval (a number, or a date frequency)
 */
public abstract class Axis<T extends Comparable<T>, U> {

    /**
     * Which way the axis runs across the plot area.
     */
    enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * Which side of the plot area the axis is drawn on: NORMAL is below or left, REVERSE above or
     * right.
     */
    public enum Position {
        NORMAL,
        REVERSE
    }

    /**
     * The values a tick mark filter may consult besides the axis itself.
     */
    static final class InternalProperties {
    }

    /**
     * The result of laying out the axis in the plot area, used by its tick marks.
     */
    static final class Layout {
        double axisLength;
        double axisOffset;
        final RectF clipRect = new RectF();
        double labelExtent;
        final DoublePoint labelSize = new DoublePoint();
        double minBound;
        double maxBound;
        TickMark.ClippingMode minClippingMode = TickMark.ClippingMode.TICKS_PERSIST;
        TickMark.ClippingMode maxClippingMode = TickMark.ClippingMode.TICKS_PERSIST;
        boolean showLabels;
        boolean showMajorTicks;
        boolean showMinorTicks;
        boolean showMajorGridlines;
        boolean showMinorGridlines;
    }

    ChartContext chart;
    Orientation orientation = Orientation.HORIZONTAL;
    Position position = Position.NORMAL;
    AxisStyle style = new AxisStyle();
    int thickness;
    int offset;

    /** The range of the data of the axis' series, in internal values. */
    final NumberRange dataRange = new NumberRange();
    /** The range the user set; shown in place of the data range. */
    Range<T> defaultRange;
    /** The range shown, in internal values; null until there is data or a default range. */
    Range<?> displayRange;
    /** The range beyond which no tick is drawn. */
    Range<?> tickMarkRange;
    /** The values of the tick marks the user set; null for ticks at the axis' own intervals. */
    double[] customTickValues;

    boolean isXAxis;
    boolean animationEnabled = true;
    private boolean needsLayout = true;
    private int axisLength;
    private TextView titleView;
    private final TickMarkClipper tickMarkClipper = new TickMarkClipper();
    final TickMarkFilter tickMarkFilter = new AxisTickMarkFilter();
    final InternalProperties internalProperties = new InternalProperties();
    private final TickMarkManager tickMarkManager;
    final Layout layout = new Layout();
    final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final TextMeasurer textMeasurer = new TextMeasurer();
    private final PointF measured = new PointF();

    Axis() {
        tickMarkManager = new TickMarkManager(this);
    }

    /**
     * Converts a user value to the internal double value.
     */
    abstract double convertPoint(Object userValue);

    /**
     * Converts an internal double value back to a user value.
     */
    abstract T transformInternalValueToUser(double internalValue);

    /**
     * Whether {@code value} has the type this axis shows.
     */
    abstract boolean isDataValid(Object value);

    /**
     * The label text of the internal value {@code value}.
     */
    abstract CharSequence formatValue(double value);

    /**
     * The user's range as a range of the user's type, or null while the axis has no data.
     */
    abstract Range<T> createUserRange(double minimum, double maximum);

    /**
     * The tick interval {@code frequency} in internal units.
     */
    abstract double transformExternalFrequencyToInternal(U frequency);

    /**
     * The baseline value used when a series sets none.
     */
    abstract T getDefaultBaseline();

    /**
     * The interval taken between data points when there is only one.
     */
    abstract double getDefaultInterval();

    /**
     * Chooses the major and minor tick intervals for the range shown and the axis length.
     */
    abstract void calculateTickIntervals(double axisLength);

    abstract double majorTickInterval();

    abstract double firstMajorTickValue(double axisLength);

    abstract double firstMinorTickValue(double axisLength);

    abstract double nextTickValue(double value, boolean major);

    /**
     * Works out the minor tick interval from the major one.
     */
    abstract void minorTickInterval();

    /**
     * The range of the data of the axis' series, in the user's type, or null without data.
     */
    public Range<T> getDataRange() {
        return Range.isNullOrInvalid(dataRange) ? null : createUserRange(dataRange.minValue, dataRange.maxValue);
    }

    /**
     * Sets the range the axis shows in place of its data range.
     */
    public void setDefaultRange(Range<T> range) {
        defaultRange = range;
        updateDisplayRange();
        requestRedraw();
    }

    public Range<T> getDefaultRange() {
        return defaultRange;
    }

    public AxisStyle getStyle() {
        return style;
    }

    public void setStyle(AxisStyle style) {
        this.style = style;
        refreshStyle();
        requestRedraw();
    }

    public void enableAnimation(boolean enable) {
        animationEnabled = enable;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
        requestRedraw();
    }

    void setChart(ChartContext chart, boolean isXAxis) {
        this.chart = chart;
        this.isXAxis = isXAxis;
        this.orientation = isXAxis ? Orientation.HORIZONTAL : Orientation.VERTICAL;
        refreshStyle();
    }

    boolean isXAxis() {
        return isXAxis;
    }

    boolean isHorizontal() {
        return orientation == Orientation.HORIZONTAL;
    }

    /**
     * Whether this axis runs the way a series of {@code seriesOrientation} lays out its
     * categories (its x values for a horizontal series).
     */
    boolean matchesOrientation(Series.Orientation seriesOrientation) {
        return (seriesOrientation == Series.Orientation.HORIZONTAL) == isHorizontal();
    }

    boolean isCategoryAxis() {
        return false;
    }

    /**
     * Whether the user's value lies in a range the axis skips. This axis skips no ranges.
     */
    boolean isUserDataPointWithinASkipRange(Object userValue) {
        return false;
    }

    double getInternalMinimum() {
        return Range.isNullOrInvalid(dataRange) ? 0 : dataRange.minValue;
    }

    /**
     * The smallest distance between neighbouring data points of the axis' series along it.
     */
    double getDataPointSpacing() {
        List<Double> values = new ArrayList<Double>();
        if (chart != null) {
            for (Series<?> series : chart.getSeriesForAxis(this)) {
                for (InternalDataPoint point : series.pointCache.visiblePoints) {
                    if (point != null) {
                        values.add(isXAxis ? point.x : point.y);
                    }
                }
            }
        }
        java.util.Collections.sort(values);
        double spacing = Double.MAX_VALUE;
        for (int i = 1; i < values.size(); i++) {
            double gap = values.get(i) - values.get(i - 1);
            if (gap > 0 && gap < spacing) {
                spacing = gap;
            }
        }
        return spacing == Double.MAX_VALUE ? getDefaultInterval() : spacing;
    }

    boolean isOutOfRange(double value) {
        return Range.isNullOrInvalid(displayRange) || value < displayRange.minValue || value > displayRange.maxValue;
    }

    /**
     * Which tick of each run of {@code tickStep} ticks gets a label.
     */
    int labelledTickIndex(double axisLength, int tickStep) {
        return 0;
    }

    boolean hasMinorTicks() {
        return style.getTickStyle().areMinorTicksShown();
    }

    /**
     * The pixel position of the internal value {@code value} on an axis of {@code axisLength}
     * pixels that starts at {@code axisOffset}.
     */
    double valueToPixel(double value, double axisLength, double axisOffset) {
        double span = displayRange.computeSpan();
        double fraction = span > 0 ? (value - displayRange.minValue) / span : 0.5;
        return isHorizontal() ? axisOffset + fraction * axisLength : axisOffset + (1 - fraction) * axisLength;
    }

    /**
     * Clears the data range before the series report theirs again.
     */
    void resetRange() {
        dataRange.reset();
    }

    /**
     * Rebuilds the data range from the ranges of the axis' series and updates the range shown.
     */
    void refreshDataRange() {
        dataRange.reset();
        if (chart != null) {
            for (StackedSeriesGroup group : chart.getStackedSeriesGroups()) {
                if (group.ownsAxis(this)) {
                    dataRange.unionWith(group.calculateVisibleRange(this));
                }
            }
            for (Series<?> series : chart.getSeriesForAxis(this)) {
                if (series instanceof CartesianSeries && series.stackedSeriesGroup == null && series.getVisibility() == android.view.View.VISIBLE) {
                    dataRange.unionWith(((CartesianSeries<?>) series).calculateValueRange(this));
                }
            }
        }
        updateDisplayRange();
    }

    /**
     * The range shown is the default range if one is set, else the data range. A range of no
     * width is widened so that it can be drawn.
     */
    void updateDisplayRange() {
        Range<?> source = Range.isNullOrInvalid(defaultRange) ? dataRange : defaultRange;
        if (Range.isNullOrInvalid(source)) {
            displayRange = null;
            tickMarkRange = null;
        } else {
            NumberRange range = new NumberRange(source.minValue, source.maxValue);
            if (range.isEmpty()) {
                double pad = range.minValue == 0 ? 1 : Math.abs(range.minValue) * 0.01;
                range = new NumberRange(range.minValue - pad, range.maxValue + pad);
            }
            displayRange = range;
            tickMarkRange = range;
        }
        needsLayout = true;
    }

    void refreshStyle() {
        TickStyle tickStyle = style.getTickStyle();
        float density = getDensity();
        linePaint.setColor(style.getLineColor());
        linePaint.setStrokeWidth(style.getLineWidth() * density);
        labelPaint.setColor(tickStyle.getLabelColor());
        labelPaint.setTypeface(tickStyle.getLabelTypeface());
        labelPaint.setTextSize(tickStyle.getLabelTextSize() * getScaledDensity());
        tickMarkManager.resetPending = true;
        needsLayout = true;
    }

    void setAxisLength(int length) {
        axisLength = length;
    }

    void setNeedsLayout(boolean needsLayout) {
        this.needsLayout = needsLayout;
        if (needsLayout) {
            measureThickness();
        }
    }

    boolean needsLayout() {
        return needsLayout;
    }

    TextView getTitleView() {
        return titleView;
    }

    TickMarkClipper getTickMarkClipper() {
        return tickMarkClipper;
    }

    /**
     * The pixels the axis takes beside the plot area: line, ticks, gap and labels.
     */
    private void measureThickness() {
        TickStyle tickStyle = style.getTickStyle();
        float density = getDensity();
        measureLabelSize();
        double labels = tickStyle.areLabelsShown() ? (isHorizontal() ? layout.labelSize.y : layout.labelSize.x) : 0;
        double ticks = tickStyle.areMajorTicksShown() ? tickStyle.getLineLength() * density : 0;
        thickness = (int) Math.ceil(style.getLineWidth() * density + ticks + tickStyle.getTickGap() * density + labels);
        TextView title = getTitleView();
        if (title != null && title.getVisibility() != android.view.View.GONE) {
            thickness += isHorizontal() ? title.getMeasuredHeight() : title.getMeasuredWidth();
        }
    }

    /**
     * Measures the labels of the lowest and highest value shown; the larger gives the label size.
     */
    private void measureLabelSize() {
        layout.labelSize.x = 0;
        layout.labelSize.y = 0;
        if (Range.isNullOrInvalid(displayRange) || chart == null) {
            return;
        }
        calculateTickIntervals(axisLength);
        TickStyle tickStyle = style.getTickStyle();
        double[] samples = {displayRange.minValue, displayRange.maxValue, (displayRange.minValue + displayRange.maxValue) / 2};
        for (double sample : samples) {
            textMeasurer.measure(measured, formatValue(sample).toString(), tickStyle.getLabelTextSize(), tickStyle.getLabelTypeface(), chart);
            layout.labelSize.x = Math.max(layout.labelSize.x, measured.x);
            layout.labelSize.y = Math.max(layout.labelSize.y, measured.y);
        }
    }

    /**
     * Lays out the tick marks along the plot area {@code plotBounds}.
     */
    void layoutInPlotArea(Rect plotBounds, int width, int height) {
        TickStyle tickStyle = style.getTickStyle();
        GridlineStyle gridlineStyle = style.getGridlineStyle();
        layout.axisLength = isHorizontal() ? plotBounds.width() : plotBounds.height();
        layout.axisOffset = isHorizontal() ? plotBounds.left : plotBounds.top;
        layout.clipRect.set(plotBounds.left, plotBounds.top, plotBounds.right, plotBounds.bottom);
        layout.minBound = isHorizontal() ? plotBounds.left : plotBounds.top;
        layout.maxBound = isHorizontal() ? plotBounds.right : plotBounds.bottom;
        measureLabelSize();
        layout.labelExtent = isHorizontal() ? layout.labelSize.x : layout.labelSize.y;
        layout.showLabels = tickStyle.areLabelsShown();
        layout.showMajorTicks = tickStyle.areMajorTicksShown();
        layout.showMinorTicks = tickStyle.areMinorTicksShown();
        layout.showMajorGridlines = gridlineStyle.areGridlinesShown();
        layout.showMinorGridlines = false;
        if (!Range.isNullOrInvalid(displayRange)) {
            calculateTickIntervals(layout.axisLength);
        }
        tickMarkManager.update(layout);
        tickMarkManager.finishLayout();
        needsLayout = false;
    }

    /**
     * Draws the axis line and its tick marks, labels and gridlines.
     */
    void draw(Canvas canvas, Rect plotBounds) {
        float lineOffset = linePaint.getStrokeWidth() / 2;
        if (isHorizontal()) {
            float y = position == Position.NORMAL ? plotBounds.bottom + lineOffset : plotBounds.top - lineOffset;
            canvas.drawLine(plotBounds.left, y, plotBounds.right, y, linePaint);
        } else {
            float x = position == Position.NORMAL ? plotBounds.left - lineOffset : plotBounds.right + lineOffset;
            canvas.drawLine(x, plotBounds.top, x, plotBounds.bottom, linePaint);
        }
        if (!Range.isNullOrInvalid(displayRange)) {
            tickMarkManager.draw(canvas, layout);
        }
    }

    float getDensity() {
        return chart != null ? chart.getResources().getDisplayMetrics().density : 1f;
    }

    float getScaledDensity() {
        return chart != null ? chart.getResources().getDisplayMetrics().scaledDensity : 1f;
    }

    void requestRedraw() {
        needsLayout = true;
        if (chart != null) {
            chart.redrawChart();
        }
    }
}
