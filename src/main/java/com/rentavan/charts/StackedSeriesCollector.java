/*
 * Builds the stacking group for a Cartesian series: it collects the series of every stacked group
 * that matches this series and these axes and holds a stack for its stacking token, then appends
 * the series itself.
 */
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

class StackedSeriesCollector implements SeriesGroupProvider {

    private final Axis<? extends Comparable<?>, ?> xAxis;
    private final Axis<? extends Comparable<?>, ?> yAxis;
    private final ShinobiChart chart;

    StackedSeriesCollector(ShinobiChart chart, Axis<? extends Comparable<?>, ?> xAxis, Axis<? extends Comparable<?>, ?> yAxis) {
        this.chart = chart;
        this.xAxis = xAxis;
        this.yAxis = yAxis;
    }

    @Override
    public List<Series<?>> getGroup(Series<?> series) {
        // Any other series type is rejected with IllegalArgumentException.
        if (!(series instanceof CartesianSeries)) {
            throw new IllegalArgumentException("Series must be a CartesianSeries.");
        }

        List<Series<?>> group = new ArrayList<>();
        CartesianSeries cartesianSeries = (CartesianSeries) series;
        StackingToken token = cartesianSeries.getStackingToken();

        for (StackedSeriesGroup g : ((ChartContext) chart).getStackedSeriesGroups()) {
            SeriesStack stack = g.getStack(token);
            if (g.matchesGroup(cartesianSeries, xAxis, yAxis) && stack != null) {
                group.addAll(stack.getSeries());
            }
        }
        // The given series is always added last, so the result is never empty, even when no group
        // matches.
        group.add(series);

        return group;
    }

}
