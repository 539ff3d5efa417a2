package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

/**
 * A series drawn as a line through its data points, optionally filled down to its baseline.
 */
public class LineSeries extends CartesianSeries<LineSeriesStyle> {

    final LineSeriesBufferUpdater.PointBuffer primaryBuffer = new LineSeriesBufferUpdater.PointBuffer();
    final LineSeriesBufferUpdater.PointBuffer secondaryBuffer = new LineSeriesBufferUpdater.PointBuffer();
    /** The points at their stacked positions, kept while the series is stacked. */
    final List<InternalDataPoint> stackedPoints = new ArrayList<InternalDataPoint>();
    final PointRendererFactory pointRenderer;
    private final PointStyleSelector pointStyleSelector;

    public LineSeries() {
        this(Orientation.HORIZONTAL);
    }

    public LineSeries(Orientation orientation) {
        this(orientation, new LineSeriesDefinition());
    }

    @SuppressWarnings("unchecked")
    private LineSeries(Orientation orientation, LineSeriesDefinition definition) {
        super(orientation, definition);
        pointRenderer = definition.getPalette();
        pointStyleSelector = definition.getDataSet();
        stackable = true;
        rangeCalculator = new LineSeriesBufferUpdater(this, primaryBuffer, secondaryBuffer);
        renderer = new LineSeriesGlRenderer(this, primaryBuffer, secondaryBuffer);
        style = definition.createLineSeriesStyle();
        selectedStyle = definition.createLineSeriesStyle();
    }

    /**
     * Turns the adapter's data into the data drawn. A line series draws its data as it is.
     */
    DataValueInterpolator<?, ?> getDataValueInterpolator() {
        return InterpolatorHolder.IDENTITY;
    }

    PointStyleSelector getPointStyleSelector() {
        return pointStyleSelector;
    }

    @Override
    SeriesStyle selectStyle(SeriesStyleSet styleSet, int index, boolean selected) {
        return styleSet.getLineStyle(index, selected);
    }

    @Override
    boolean shouldTrackStackedPoints() {
        return isStacked();
    }
}
