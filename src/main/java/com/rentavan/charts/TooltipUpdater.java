/*
 * Fills a DefaultTooltipView with the formatted values of a tracked series' data point, using one
 * strategy per kind of series. select returns NONE when there is no tracked series or the view is
 * of another type, OHLC for candlestick and OHLC series, BAND for band series and DEFAULT
 * otherwise. DEFAULT writes one "x, y" line, while BAND and OHLC write caption and value pairs
 * through setLabels and then size them with layoutLabels. Each strategy is one static instance
 * whose builder, widths and child count are reused on every call.
 */
package com.rentavan.charts;

import android.graphics.PointF;
import android.view.View;
import android.widget.TextView;

abstract class TooltipUpdater {
    /**
     * Reused buffer, emptied with setLength(0) before each text is built.
     */
    final StringBuilder textBuilder = new StringBuilder();

    int firstLabelWidth;
    int valueLabelWidth;
    /**
     * Set at the start of each update; the value label loops in layoutLabels are bounded by it.
     */
    int childCount;
    TextMeasurer textMeasurer = new TextMeasurer();

    static TooltipUpdater select(Tooltip tooltip) {
        View view = tooltip.getView();
        CartesianSeries trackedSeries = tooltip.getTrackedSeries();
        if (trackedSeries == null || !(view instanceof DefaultTooltipView)) {
            return NONE;
        }
        if (trackedSeries instanceof CandlestickSeries || trackedSeries instanceof OHLCSeries) {
            return OHLC;
        }
        if(trackedSeries instanceof BandSeries){
            return BAND;
        }
        return DEFAULT;
    }

    static TooltipUpdater DEFAULT  = new TooltipUpdater() {
        @Override void update(Tooltip tooltip, DataPoint<?, ?> dataPoint) {
            DefaultTooltipView tooltipView = (DefaultTooltipView) tooltip.getView();
            this.childCount = tooltipView.getChildCount();

            CartesianSeries<?> series = tooltip.getTrackedSeries();
            Axis<?, ?> xAxis = series.getXAxis();
            Axis<?, ?> yAxis = series.getYAxis();

            // Each value goes through its axis's convertPoint and then formatValue, so the text
            // follows that axis's formatting.
            textBuilder.setLength(0);
            textBuilder.append(xAxis.formatValue(xAxis.convertPoint(dataPoint.getX())))
                    .append(", ")
                    .append(yAxis.formatValue(yAxis.convertPoint(dataPoint.getY())));

            tooltipView.label1.setText(textBuilder.toString());
            tooltipView.label1.setVisibility(View.VISIBLE);

            // Hiding label2 to label9 keeps entries from an earlier multi-line update from staying
            // visible.
            tooltipView.label2.setVisibility(View.GONE);
            tooltipView.label3.setVisibility(View.GONE);
            tooltipView.label4.setVisibility(View.GONE);
            tooltipView.label5.setVisibility(View.GONE);
            tooltipView.label6.setVisibility(View.GONE);
            tooltipView.label7.setVisibility(View.GONE);
            tooltipView.label8.setVisibility(View.GONE);
            tooltipView.label9.setVisibility(View.GONE);
        }
    };

    static TooltipUpdater BAND = new TooltipUpdater(){
        @Override void update(Tooltip tooltip, DataPoint<?, ?> dataPoint) {
            DefaultTooltipView tooltipView = (DefaultTooltipView) tooltip.getView();
            this.childCount = tooltipView.getChildCount();

            // Order is x, high caption, high value, low caption, low value, matching the slots
            // setLabels fills.
            final TextView[] labels = new TextView[]{
                    tooltipView.label1, tooltipView.label2, tooltipView.label6,
                    tooltipView.label3, tooltipView.label7};
            setLabels(labels, dataPoint, tooltip);

            tooltipView.label4.setVisibility(View.GONE);
            tooltipView.label5.setVisibility(View.GONE);
            tooltipView.label8.setVisibility(View.GONE);
            tooltipView.label9.setVisibility(View.GONE);

            layoutLabels(tooltipView, tooltip);
        }
    };

    static TooltipUpdater OHLC = new TooltipUpdater(){
        @Override void update(Tooltip tooltip, DataPoint<?, ?> dataPoint) {
            DefaultTooltipView tooltipView = (DefaultTooltipView) tooltip.getView();
            this.childCount = tooltipView.getChildCount();

            // Open and close are formatted on the same axis that setLabels uses for high and low.
            Axis<?, ?> yAxis = getPrimaryAxis(tooltip.getTrackedSeries());

            final TextView[] labels = new TextView[]{
                    tooltipView.label1, tooltipView.label3, tooltipView.label7,
                    tooltipView.label4, tooltipView.label8};
            setLabels(labels, dataPoint, tooltip);
            // The data point must implement MultiValueData to supply open and close.
            MultiValueData candlestickData = (MultiValueData) dataPoint;
            tooltipView.label2.setText("open : ");
            tooltipView.label6.setText(yAxis.formatValue(yAxis.convertPoint(candlestickData.getOpen())));
            tooltipView.label2.setVisibility(View.VISIBLE);
            tooltipView.label6.setVisibility(View.VISIBLE);
            tooltipView.label5.setText("  close : ");
            tooltipView.label9.setText(yAxis.formatValue(yAxis.convertPoint(candlestickData.getClose())));
            tooltipView.label5.setVisibility(View.VISIBLE);
            tooltipView.label9.setVisibility(View.VISIBLE);

            layoutLabels(tooltipView, tooltip);
        }
    };

    static TooltipUpdater NONE = new TooltipUpdater() {
        @Override void update(Tooltip tooltip, DataPoint<?, ?> dataPoint) {
        }
    };

    /**
     * Axis for high, low, open and close values: X when the series orientation is VERTICAL, Y
     * otherwise.
     */
    private static Axis<?, ?> getPrimaryAxis(CartesianSeries<?> series) {
        return isVertical(series) ? series.getXAxis() : series.getYAxis();
    }

    abstract void update(Tooltip tooltip, DataPoint<?, ?> dataPoint);

    /**
     * labels needs at least five views; slot 0 gets "x : " and the other axis's value, slots 1 and
     * 2 the high caption and value, and slots 3 and 4 the low caption and value. All five are made
     * visible.
     */
    void setLabels(TextView[] labels, DataPoint<?, ?> dataPoint, Tooltip tooltip) {

        CartesianSeries<?> series = tooltip.getTrackedSeries();
        Axis<?, ?> yAxis = getPrimaryAxis(series);
        Axis<?, ?> xAxis = getSecondaryAxis(series);

        textBuilder.setLength(0);
        textBuilder.append("x : ").append(xAxis.formatValue(xAxis.convertPoint(dataPoint.getX())));
        labels[0].setText(textBuilder.toString());
        labels[0].setVisibility(View.VISIBLE);

        MultiValueData candlestickData = (MultiValueData) dataPoint;

        labels[1].setText("high : ");
        labels[2].setText(yAxis.formatValue(yAxis.convertPoint(candlestickData.getHigh())));
        labels[1].setVisibility(View.VISIBLE);
        labels[2].setVisibility(View.VISIBLE);

        labels[3].setText("low : ");
        labels[4].setText(yAxis.formatValue(yAxis.convertPoint(candlestickData.getLow())));
        labels[3].setVisibility(View.VISIBLE);
        labels[4].setVisibility(View.VISIBLE);
    }

    /**
     * Opposite of getPrimaryAxis; used for the x entry.
     */
    private static Axis<?, ?> getSecondaryAxis(CartesianSeries<?> series) {
        return isVertical(series) ? series.getYAxis() : series.getXAxis();
    }

    /**
     * Both widths use the tracked chart's crosshair style, giving caption columns one shared width
     * and value columns another.
     */
    void layoutLabels(DefaultTooltipView tooltipView, Tooltip tooltip) {
        ShinobiChart chart = tooltip.getTrackedSeries().getChart();
        setFirstLabelsWidth(tooltipView, measureFirstLabel(chart.getCrosshair().getStyle(), chart));
        setValueLabelWidths(tooltipView, measureValueLabels(tooltipView, chart.getCrosshair()
                .getStyle(), chart));
    }

    /**
     * Caption width comes from measuring "  close : " alone and is stored in firstLabelWidth.
     */
    int measureFirstLabel(CrosshairStyle chartStyle, ShinobiChart chart) {
        PointF size = new PointF(0, 0);
        textMeasurer.measure(size, "  close : ", chartStyle.getTooltipTextSize(), chartStyle
                .getTooltipTypeface(), (ChartContext) chart);
        firstLabelWidth = (int) size.x;
        return firstLabelWidth;
    }

    /**
     * Takes the widest text among children 5 to childCount - 1, truncated to int; it is 0 when
     * there are no such children.
     */
    int measureValueLabels(DefaultTooltipView tooltipView, CrosshairStyle chartStyle, ShinobiChart
            chart) {
        PointF size = new PointF(0, 0);
        float currentWidth = 0;
        float widest = 0;
        for (int i = 5, l = childCount; i < l; i++) {
            String text = (String) ((TextView) tooltipView.getChildAt(i)).getText();
            textMeasurer.measure(size, text, chartStyle.getTooltipTextSize(), chartStyle
                    .getTooltipTypeface(), (ChartContext) chart);
            currentWidth = size.x;
            if (currentWidth > widest) {
                widest = currentWidth;
            }
        }
        valueLabelWidth = (int) widest;
        return valueLabelWidth;
    }

    /**
     * Children at positions 1 to 4 all get the caption width.
     */
    void setFirstLabelsWidth(DefaultTooltipView tooltipView, int width) {
        for (int i = 1; i < 5; i++) {
            ((TextView) tooltipView.getChildAt(i)).setWidth(width);
        }
    }

    /**
     * Children from position 5 up to the childCount stored by update get the value width.
     */
    void setValueLabelWidths(DefaultTooltipView tooltipView, int valueWidth) {
        for (int i = 5, l = childCount; i < l; i++) {
            ((TextView) tooltipView.getChildAt(i)).setWidth(valueWidth);
        }
    }

    private static boolean isVertical(CartesianSeries<?> series) {
        return series.orientation == Series.Orientation.VERTICAL;
    }
}
