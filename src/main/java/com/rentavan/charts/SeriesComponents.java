/*
 * Declares the parts a Series can be assembled from, one getter per part; go by each getter's
 * return type for what it supplies. The style getter and the style provider share the type
 * parameter T, so the provider yields the same style type the series holds. The updater sits
 * beside its pre-update and post-update callbacks, which are types nested in
 * InternalDataSeriesUpdater.
 */
package com.rentavan.charts;

import java.util.Collection;

/**
 * Interface used to define available components that can be assigned to a
 * {@link Series}.
 */
interface SeriesComponents<T extends SeriesStyle> {
    StackingToken getStackingToken();
    Collection<DataChangeListener> getDataPoints();
    PointCallback getCollector();
    DataPointFactory getTransformer();
    ThresholdTest getTooltip();
    PointStyleSelector getDataSet();
    PointRendererFactory getPalette();
    SeriesCallback getStyleHolder();
    FillDataProviderFactory getValueMapper();
    SeriesEvents getEvents();
    SeriesListener getBinder();
    OutlineModeProvider getHitTester();
    ScalarSourceProvider getBounds();
    ScalarSourceProvider getOuterBounds();
    Clamper getPointCollection();
    AxisPairPicker getCanvas();
    SeriesMarkerStyle getMarkerStyle();
    TrunkWidthFunctionProvider getLayout();
    ArmWidthFunctionProvider getLabelProvider();
    FillStrategySelector getFormatter();
    SeriesLayout getListener();
    SeriesCoordinator getCoordinator();
    OutlineWidthProvider getAxisBinding();
    ScaleFilter getSelection();
    T getStyle();
    SeriesStyleProvider<T> getStyleProvider();
    ColorSelectorFactory getDataCache();
    InternalDataSeriesUpdater getUpdater();
    SeriesFilter getUpdateQueue();
    InternalDataSeriesUpdater.PreUpdateCallback getPreUpdateCallback();
    InternalDataSeriesUpdater.PostUpdateCallback getPostUpdateCallback();
}
