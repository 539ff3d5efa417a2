/*
 * Builds the per-point colors and widths for one candlestick draw. createRenderData first derives
 * series-wide widths and visibility from the selected style. It then walks the displayed data with
 * a shared DataPointCursor, picking colors per point from that point's style and whether it rises.
 * Finally it loads the arrays and combined flags into a CandlestickRenderData builder. The cursor
 * is a field reset on each call, so overlapping calls would share its position.
 */
package com.rentavan.charts;

class CandlestickRenderDataFactory {

    private final StyleSelector<CandlestickSeriesStyle> styleProvider;
    /**
     * Reused across calls; fillRenderData resets it at the start of each pass.
     */
    private final DataPointCursor iterator;

    public CandlestickRenderDataFactory(StyleSelector<CandlestickSeriesStyle> styleProvider, DataPointCursor dataPointIterator) {
        this.styleProvider = styleProvider;
        this.iterator = dataPointIterator;
    }

    private CandlestickRenderParams createParams(CandlestickSeries series, float pixelsPerUnit) {
        CandlestickSeriesStyle style = styleProvider.selectStyle(series);

        SeriesMarkerStyle closeProvider = series.closeWidthProvider;

        // Widths come from the style selected for the whole series, so every point gets the same
        // open and close width.
        float closeValue = closeProvider.scaleWidth(style, pixelsPerUnit);
        boolean closeVisible = closeProvider.hasWidth(style);

        OutlineWidthProvider openProvider = series.openWidthProvider;
        float openValue = openProvider.scaleWidth(style, pixelsPerUnit);
        // Open visibility is checked with hasOutline on its provider, while close visibility uses
        // hasWidth on a different provider.
        boolean openVisible = openProvider.hasOutline(style);

        return new CandlestickRenderParams(closeVisible, openVisible, closeValue, openValue);
    }

    /**
     * Params are computed before the per-point walk because every point copies the same width
     * values.
     */
    CandlestickRenderData createRenderData(CandlestickSeries series, float pixelsPerUnit) {
        CandlestickRenderData.Builder builder = CandlestickRenderData.builder();
        CandlestickRenderParams params = createParams(series, pixelsPerUnit);
        fillRenderData(builder, series, params);
        return builder.build();
    }

    private void fillRenderData(CandlestickRenderData.Builder builder, CandlestickSeries series, CandlestickRenderParams params) {
        // Pairs the adapter's display data with the cached visible points; iterator.index below is
        // the slot each array entry is written to.
        iterator.reset(series.getDataAdapter().getDataPointsForDisplay(), series.pointCache.visiblePoints);

        // Arrays are sized to the visible point count, the same count CandlestickSeriesRenderer
        // passes to the drawer.
        int dataPointCount = series.pointCache.visiblePoints.length;

        int[] openColors = new int[dataPointCount];
        int[] closeColors = new int[dataPointCount];
        int[] highColors = new int[dataPointCount];
        int[] lowColors = new int[dataPointCount];
        float[] openWidths = new float[dataPointCount];
        float[] closeWidths = new float[dataPointCount];

        // These accumulate across points: one point with a visible outline, or one with a stick
        // color, is enough to turn the flag on.
        boolean shouldDrawOpen = false;
        boolean shouldDrawClose = false;

        SeriesStyleProvider<CandlestickSeriesStyle> seriesStyleProvider = series.getSeriesStyleProvider();

        while (iterator.hasCurrent()) {
            InternalDataPoint point = iterator.getCurrentPoint();

            int dataIndex = iterator.getCurrentDataIndex();
            // Style is resolved per point from its data and data index, so it can differ from the
            // series style used for widths.
            CandlestickSeriesStyle seriesStyle = seriesStyleProvider.provide(iterator.getCurrentData(), dataIndex, series);
            StickColorProvider fillStyleProvider = series.stickColors.colorProviderFor(seriesStyle);
            OutlineMode outlineModeProvider = series.outlineModeProvider.getOutlineMode(seriesStyle);

            // Colors depend on whether the point rises or falls
            ColorSelector directionColor = series.directionColors.selectColors(point.isRising());

            shouldDrawOpen = shouldDrawOpen || outlineModeProvider.isVisible();
            shouldDrawClose = shouldDrawClose || fillStyleProvider.hasColor();

            // openColors gets the direction color and closeColors its gradient color; highColors
            // gets the outline color and lowColors the stick color.
            openColors[iterator.index] = directionColor.getColor(seriesStyle);
            closeColors[iterator.index] = directionColor.getGradientColor(seriesStyle);

            highColors[iterator.index] = outlineModeProvider.getColor(seriesStyle);

            openWidths[iterator.index] = params.openValue;

            lowColors[iterator.index] = fillStyleProvider.colorFor(seriesStyle);

            closeWidths[iterator.index] = params.closeValue;

            iterator.advance();
        }

        // The arrays go to setters under other names: open to colors, close to gradient colors,
        // high to outline colors, low to stick colors, open widths to outline widths and close
        // widths to stick widths. Each draw flag needs the series-wide visibility and at least one
        // point that wants it.
        builder.setColors(openColors)
                .setGradientColors(closeColors)
                .setOutlineColors(highColors)
                .setStickColors(lowColors)
                .setOutlineWidths(openWidths)
                .setStickWidths(closeWidths)
                .setShouldDrawOutlines(params.openVisible && shouldDrawOpen)
                .setShouldDrawSticks(params.closeVisible && shouldDrawClose)
                ;

    }

    /**
     * Series-wide values from createParams, computed once per draw and copied into each point's
     * slot.
     */
    private static class CandlestickRenderParams {
        final boolean closeVisible;
        final boolean openVisible;
        final float closeValue;
        final float openValue;

        public CandlestickRenderParams(boolean closeVisible, boolean openVisible, float closeValue, float openValue) {
            this.closeVisible = closeVisible;
            this.openVisible = openVisible;
            this.closeValue = closeValue;
            this.openValue = openValue;
        }
    }

}
