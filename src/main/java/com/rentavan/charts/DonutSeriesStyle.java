package com.rentavan.charts;

/**
 * The style of a {@link DonutSeries}.
 */
public class DonutSeriesStyle extends PieDonutSeriesStyle {
}
