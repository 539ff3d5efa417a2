/*
 * Adds the candlestick strategies on top of SeriesDefaults: default outline mode and outline width
 * providers, direction-based color selection, the default marker style and default events. Each
 * getStyle call returns a new CandlestickSeriesStyle.
 */
package com.rentavan.charts;

class CandlestickSeriesDefaults extends SeriesDefaults {
    @Override
    public OutlineModeProvider getHitTester() {
        return OutlineModeProvider.DEFAULT;
    }

    @Override
    public ColorSelectorFactory getDataCache() {
        return ColorSelectorFactory.COLORS_BY_DIRECTION;
    }

    @Override
    public SeriesMarkerStyle getMarkerStyle() {
        return SeriesMarkerStyle.DEFAULT;
    }

    @Override
    public OutlineWidthProvider getAxisBinding() {
        return OutlineWidthProvider.DEFAULT;
    }

    public CandlestickSeriesStyle createStyle() {
        return new CandlestickSeriesStyle();
    }

    @Override
    public SeriesStyle getStyle() {
        return createStyle();
    }

    @Override
    public SeriesEvents getEvents() {
        return SeriesEvents.DEFAULT;
    }
}
