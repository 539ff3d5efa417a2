/*
 * Mutable holder with public fields: previous-day and current series of Date/Double pairs, a pair
 * of Double values named for min and max, and two untyped converted objects.
 */
package de.oblefen.net.common.data.model.chart;

import java.util.Date;
import java.util.List;

import app.core.Pair2;

public class ComputedChartData {
    public List<Pair2<Date, Double>> previousDayData;
    public List<Pair2<Date, Double>> currentData;
    public Pair2<Double, Double> minMaxValue;

    public Object previousDataConverted;
    public Object currentDataConverted;
}
