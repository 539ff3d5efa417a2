package com.rentavan.charts;

/**
 * Class that decides which type of {@link SeriesGroupProvider} should be associated
 * with a {@link Series}
 */
class SeriesGroupResolver {

    private final ShinobiChart chart;
    private final Axis<? extends Comparable<?>, ?> xAxis;
    private final Axis<? extends Comparable<?>, ?> yAxis;

    SeriesGroupResolver(ShinobiChart chart, Axis<? extends Comparable<?>, ?> xAxis, Axis<? extends Comparable<?>, ?> yAxis) {
        this.chart = chart;
        this.xAxis = xAxis;
        this.yAxis = yAxis;
    }

    /**
     * Return correct instance of {@link SeriesGroupProvider} related to the given {@link Series}
     * @param series series that needs to be queried about its {@link SeriesGroupProvider}
     * @return corresponding instance of {@link SeriesGroupProvider} if the series is not stackable,
     * returns singleSeriesGroup
     */
    SeriesGroupProvider resolveGroup(Series<?> series) {
        // Series that are not Cartesian, or that have no stacking token, always animate alone.
        if (!isStackable(series)) return SeriesGroupProvider.singleSeriesGroup;

        // A series that already belongs to a group reuses it.
        if (series.stackedSeriesGroup != null)
             return SeriesGroupProvider.cartesianSeriesGroup;

        // Building a new collector needs the chart and both axes; if any is null, this throws
        // IllegalStateException.
        if (chart != null && xAxis != null && yAxis != null) {
            return new StackedSeriesCollector(chart, xAxis, yAxis);
        } else {
            throw new IllegalStateException("Non-null chart and axes required to create SeriesCollection.");
        }
    }

    private boolean isStackable(Series<?> series) {
        return series instanceof CartesianSeries && ((CartesianSeries<?>) series).stackingToken != null;
    }

}
