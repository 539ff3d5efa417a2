/*
 * Supplies the default collaborators for a styled series, wired for pie and donut charts. Points
 * are made by PieDonutPointFactory and their y values gathered by YValueWriter.
 * PieDonutRangeUpdater copies the y range from the point cache, and slice angles are updated after
 * each data update. Tooltips never match and the pre-update step does nothing.
 */
package com.rentavan.charts;

/**
 * @exclude
 *
 * A base class of series defaults for series that have a style.
 */
abstract class StyledSeriesBehaviour<T extends SeriesStyle> extends BaseSeriesDefaults<T>
{

    @Override
    public ThresholdTest getTooltip()
    {
        return ThresholdTest.neverMatch;
    }

    @Override
    public SeriesFilter getUpdateQueue()
    {
        // Returns a new filter chain on each call, wrapping the chart-attached check inside the
        // data-adapter filter.
        return new DataAdapterFilter(new ChartAttachedFilter());
    }

    @Override
    public InternalDataSeriesUpdater.PreUpdateCallback getPreUpdateCallback()
    {
        return InternalDataSeriesUpdater.PreUpdateCallback.NO_ACTION;
    }

    @Override
    public InternalDataSeriesUpdater.PostUpdateCallback getPostUpdateCallback()
    {
        return new PieSliceAngleUpdater();
    }

    @Override
    public ScalarSourceProvider getBounds()
    {
        return ScalarSourceProvider.CONSTANT;
    }

    @Override
    public SeriesCallback getStyleHolder()
    {
        return new PieDonutDataValidator();
    }

    @Override
    public PointCallback getCollector()
    {
        return new YValueWriter();
    }

    @Override
    public DataPointFactory getTransformer()
    {
        return new PieDonutPointFactory();
    }

    @Override
    public AxisPairPicker getCanvas()
    {
        return AxisPairPicker.DEFAULT;
    }

    @Override
    public ScalarSourceProvider getOuterBounds()
    {
        return ScalarSourceProvider.CONSTANT;
    }

    @Override
    public SeriesCoordinator getCoordinator()
    {
        return new PieDonutRangeUpdater();
    }

    @Override
    public SeriesListener getBinder()
    {
        return new SeriesListener()
        {

            @Override
            public void onSeriesSelected(Series<?> series)
            {
                final ChartContext chartContext = series.chart;
                // A series not attached to a chart has no view to redraw, so its selection
                // triggers nothing.
                if (chartContext != null)
                {
                    chartContext.chartView.invalidate();
                }
            }

            @Override
            public boolean isSeriesHandled(Series<?> series)
            {
                // Only series whose x and y scales pass the identity unit test are handled.
                return UnitScalePredicate.IDENTITY.isUnit(series.scaleX, series.scaleY);
            }
        };
    }
}
