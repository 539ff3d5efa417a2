/*
 * Supplies the parts that make a cartesian series act as a line series. These are the inherited
 * data listeners plus a LineDataValueProcessor, fill-by-style stroke selection, line layout, the
 * fill data provider, style providers, and default point styling and rendering.
 */
package com.rentavan.charts;

import java.util.Collection;

class LineSeriesDefinition extends CartesianSeriesType
{
    @Override
    public Collection<DataChangeListener> getDataPoints()
    {
        Collection<DataChangeListener> dataChangeListeners = super.getDataPoints();
        // Keeps the superclass's listeners and adds one that rebuilds the point cache from
        // interpolated data. This needs the returned collection to accept additions.
        dataChangeListeners.add(new LineDataValueProcessor(new DataPointBuilder()));
        return dataChangeListeners;
    }

    @Override
    public FillStrategySelector getFormatter()
    {
        return FillStrategySelector.FILL_BY_STYLE;
    }

    @Override
    public SeriesLayout getListener()
    {
        return SeriesLayout.LINE;
    }

    @Override
    public FillDataProviderFactory getValueMapper()
    {
        return FillDataProviderFactory.INSTANCE;
    }

    @Override
    public SeriesStyleProvider<LineSeriesStyle> getStyleProvider()
    {
        return new StyleProviderAdapter<>(new SeriesStyleSelector<LineSeriesStyle>());
    }

    @Override
    public SeriesStyle getStyle()
    {
        // Returns a new style object on every call.
        return createLineSeriesStyle();
    }

    public LineSeriesStyle createLineSeriesStyle()
    {
        return new LineSeriesStyle();
    }

    @Override
    public ScalarSourceProvider getOuterBounds()
    {
        return ScalarSourceProvider.END_SELECTED;
    }

    @Override
    public PointStyleSelector getDataSet()
    {
        return PointStyleSelector.DEFAULT;
    }

    @Override
    public PointRendererFactory getPalette()
    {
        return PointRendererFactory.DEFAULT;
    }
}
