/*
 * Holds where the main title centres, on the plot area by default, and whether it overlaps the
 * chart, which is off by default.
 */
package com.rentavan.charts;

/**
 * The style of the chart's main title.
 */
public class MainTitleStyle extends TitleStyle {

    final ValueHolder<Title.CentersOn> centersOn = new ValueHolder<Title.CentersOn>(Title.CentersOn.PLOTTING_AREA);
    final ValueHolder<Boolean> overlapsChart = new ValueHolder<Boolean>(false);

    public boolean overlapsChart() {
        return overlapsChart.value;
    }
}
