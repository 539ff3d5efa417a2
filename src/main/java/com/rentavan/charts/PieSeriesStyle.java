package com.rentavan.charts;

/**
 * The style of a {@link PieSeries}.
 */
public class PieSeriesStyle extends PieDonutSeriesStyle {
}
