/*
 * Positions the points of a stacked bar-like series within each category slot and works out the
 * bar width and padded axis ranges for it. layoutBars reads the stacked series group to learn how
 * many stacks share a slot and which one this series is. It then moves each visible point's centre
 * through positionPoint and computeBarCenter and stores the resulting width in barWidth. The
 * public setters write under ChartGLRenderer.lock, then invalidate the series and ask the chart,
 * if attached, to redraw.
 */
package com.rentavan.charts;

import android.graphics.drawable.Drawable;

/**
 * Helper class for {@link BarSeries} and {@link ColumnSeries}.
 */
abstract class BarColumnSeries<T extends SeriesStyle> extends CartesianSeries<T> {

    /**
     * Overwritten by each layoutBars pass on a matching axis; it holds the computed width, not the
     * 0.8 ratio, after the first layout.
     */
    float barWidth = 0.8f;
    /**
     * Validated by setNumberOfCornerEdges to be at least one.
     */
    private int numberOfCornerEdges = 15;
    private boolean calculateBarColumnSpacingIndividually = false;
    /**
     * Set through setIndividualSpacing and read only while calculateBarColumnSpacingIndividually
     * is true.
     */
    private double individualSpacing = 0;

    BarColumnSeries(Orientation orientation, SeriesComponents<T> seriesContext) {
        super(orientation, seriesContext);
    }

    /**
     * Set the ratio of available width the bars should use.
     *
     * @param barWidth ratio of free space a bar should use
     */
    private void setBarWidth(float barWidth) {
        synchronized (ChartGLRenderer.lock) {
            this.barWidth = barWidth;
        }
    }

    NumberRange padRangeForBars(NumberRange range) {
        if (Range.isNullOrInvalid(range)) {
            return range;
        } else {
            // Copies the bounds so the caller's range is not modified by expandBy or includeValue.
            NumberRange expandedRange = new NumberRange(Double.valueOf(range.minValue), Double.valueOf(range.maxValue));
            expandedRange.expandBy(1.01);
            // Pulls the stack value into the range so the bars' base stays visible even when all
            // data lie on one side of it.
            expandedRange.includeValue(stackedSeriesGroup.getStackValue(this));
            return expandedRange;
        }
    }

    @Override
    void layoutBars(Axis<?, ?> valueAxis) {
        // If the series is hidden don't update positions.
        if (getVisibility() == 2) {
            return;
        }

        if (valueAxis.matchesOrientation(orientation)) {
            int numberOfSeries = stackedSeriesGroup.getStackCount();
            int seriesIndex = stackedSeriesGroup.getStackOf(this).getIndex();
            /* spacing = the axis has been given a percentage of the plot area, and we then take what
               is available given the current category-separation */
            double totalSpacing = (1.0f - valueAxis.style.interSeriesSetPadding.value) * valueAxis.getDataPointSpacing();
            // Example: data point spacing 1, set padding 0.2, series padding 0.1 and 2 stacks give
            // totalSpacing 0.8 and spacing 0.4 × 0.9 = 0.36.
            double spacing = totalSpacing / numberOfSeries * (1.0f - valueAxis.style.interSeriesPadding.value);

            for (InternalDataPoint point : pointCache.visiblePoints) {
                positionPoint(point, valueAxis, spacing, totalSpacing, seriesIndex, numberOfSeries);
            }

            // The individual path uses the style's set padding override when present; the default
            // path uses only the axis padding already folded into spacing.
            double calculatedBarWidth = calculateBarColumnSpacingIndividually ?
                                        (1.0f - resolveSetPadding(style, valueAxis)) * individualSpacing :
                                        spacing;

            setBarWidth((float) calculatedBarWidth);
        }
    }

    void setIndividualSpacing(double barSpacing) {
        this.individualSpacing = barSpacing;
    }

    public void setCalculateBarColumnSpacingIndividually(boolean calculateBarColumnSpacingIndividually) {
        synchronized (ChartGLRenderer.lock) {
            this.calculateBarColumnSpacingIndividually = calculateBarColumnSpacingIndividually;
            invalidate(true);
            if (chart != null) {
                chart.redrawChart();
            }
        }
    };

    public void setNumberOfCornerEdges(int numberOfCornerEdges) {
        if (numberOfCornerEdges < 1) {
            // Checked before taking the lock, so an invalid count leaves the state unchanged.
            throw new IllegalArgumentException("Number of corner edges must be greater than or equal to one.");
        }

        synchronized (ChartGLRenderer.lock) {
            this.numberOfCornerEdges = numberOfCornerEdges;
            invalidate(false);
            if (chart != null) {
                chart.redrawChart();
            }
        }
    };

    double getBarSpacing(Axis<?,?> valueAxis) {
        return calculateBarColumnSpacingIndividually ? individualSpacing : valueAxis.getDataPointSpacing();
    }

    private void positionPoint(InternalDataPoint point, Axis<?, ?> valueAxis,
                               double spacing, double totalSpacing, int seriesIndex, int numberOfSeries) {
        // Only the coordinate along the value axis is shifted; the other coordinate keeps the raw
        // data value.
        if (valueAxis.orientation == Axis.Orientation.HORIZONTAL) {
            point.plotX = computeBarCenter(point.x, valueAxis, spacing, totalSpacing, seriesIndex, numberOfSeries);
            point.plotY = point.y;
        } else {
            // Calculate the center of the bar.
            point.plotY = computeBarCenter(point.y, valueAxis, spacing, totalSpacing, seriesIndex, numberOfSeries);
            point.plotX = point.x;
        }
    }

    /**
     * Resolves a set padding for this series.
     *
     * @param style The series style currently being used by this series.
     * @param axis The value axis.
     * @return The distance between groups of stacked bars.
     */
    private float resolveSetPadding(T style, Axis<?, ?> axis) {
        float setPadding;

        if (style.getInterSeriesSetPadding() != null) {
            setPadding = style.getInterSeriesSetPadding();
        } else {
            setPadding = axis.style.interSeriesSetPadding.value;
        }

        return setPadding;
    }

    private double computeBarCenter(double barAnchor, Axis<?, ?> valueAxis,
                                    double spacing, double totalSpacing, int seriesIndex, int numberOfSeries) {
        // Splits totalSpacing into one slot per stack, then adds half the padding gap and half the
        // bar. With the numbers above, index 0 gives anchor − 0.4 + 0.02 + 0.18 = anchor − 0.2,
        // and index 1 gives anchor + 0.2.
        return barAnchor + (spacing / 2) - (totalSpacing / 2) +
            (totalSpacing * valueAxis.style.interSeriesPadding.value) / (numberOfSeries * 2) + (totalSpacing * seriesIndex) / numberOfSeries;
    }

    NumberRange expandRange(double extension, NumberRange range) {
        if (Range.isNullOrInvalid(range)) {
            return range;
        } else {
            // Half goes to each end. For example, [0, 10] with extension 1 becomes [−0.5, 10.5],
            // which leaves room for the outer bars' halves.
            double halfExtension = extension * 0.5;
            return new NumberRange(Double.valueOf(range.minValue - halfExtension),
                                   Double.valueOf(range.maxValue + halfExtension));
        }
    }

    Drawable createBarDrawable(float width) {
        // Uses the selected style only when the series is selected and that style exists.
        SeriesStyle style = (isSelected() && selectedStyle != null) ? selectedStyle : this.style;
        // The cast assumes every style given to this series is a BarColumnSeriesStyle.
        BarColumnSeriesStyle barStyle = (BarColumnSeriesStyle) style;

        // A colour of 0 is passed when there is no fill or no line to draw.
        int fillColour = barStyle.getFillStyle() == SeriesStyle.FillStyle.NONE ? 0 : barStyle.getAreaColor();
        int lineColour = barStyle.isLineShown() ? barStyle.getLineColor() : 0;

        return new BorderedSymbolDrawable(fillColour, lineColour, width);
    }

    float getBarWidth() {
        return barWidth;
    }

    boolean isCalculateBarColumnSpacingIndividually() {
        return calculateBarColumnSpacingIndividually;
    }

    @Override
    public SeriesStyleProvider<T> createDefaultSeriesStyleProvider() {
        return super.createDefaultSeriesStyleProvider();
    }

    public int getNumberOfCornerEdges() {
        return numberOfCornerEdges;
    }
}
