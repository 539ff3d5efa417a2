/*
 * Gives default answers for the SeriesComponents hooks. Most return null, while
 * getPointCollection, getSelection and getTooltip return shared constants. getDataPoints and
 * getUpdater build new objects on each call, so no two callers receive the same list or updater.
 */
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.Collection;

abstract class BaseSeriesDefaults<T extends SeriesStyle> implements SeriesComponents<T> {

    @Override
    public Collection<DataChangeListener> getDataPoints() {
        // A new mutable list on each call, holding one DataPointUpdater built on a new
        // DataPointBuilder, so adding to it does not affect other callers.
        Collection<DataChangeListener> updaters = new ArrayList<>();
        updaters.add(new DataPointUpdater(new DataPointBuilder()));
        return updaters;
    }

    @Override
    public OutlineModeProvider getHitTester() {
        return null;
    }

    @Override
    public ColorSelectorFactory getDataCache() {
        return null;
    }

    @Override
    public TrunkWidthFunctionProvider getLayout() {
        return null;
    }

    @Override
    public ArmWidthFunctionProvider getLabelProvider() {
        return null;
    }

    @Override
    public SeriesMarkerStyle getMarkerStyle() {
        return null;
    }

    @Override
    public OutlineWidthProvider getAxisBinding() {
        return null;
    }

    @Override
    public Clamper getPointCollection() {
        // Returns the shared static clamper rather than a new instance.
        return Clamper.clamper;
    }

    @Override
    public ScaleFilter getSelection() {
        return ScaleFilter.UNIT;
    }

    @Override
    public ThresholdTest getTooltip() {
        return ThresholdTest.inRangeCheck;
    }

    @Override
    public StackingToken getStackingToken() {
        return null;
    }

    @Override
    public FillStrategySelector getFormatter() {
        return null;
    }

    @Override
    public SeriesLayout getListener() {
        return null;
    }

    @Override
    public FillDataProviderFactory getValueMapper() {
        return null;
    }

    @Override
    public SeriesStyleProvider<T> getStyleProvider() {
        return null;
    }

    @Override
    public InternalDataSeriesUpdater getUpdater() {
        // A new SeriesUpdater per call, unlike the shared constants returned above.
        return new SeriesUpdater();
    }

    @Override
    public PointStyleSelector getDataSet() {
        return null;
    }

    @Override
    public PointRendererFactory getPalette() {
        return null;
    }

    @Override
    public SeriesEvents getEvents() {
        return null;
    }
}
