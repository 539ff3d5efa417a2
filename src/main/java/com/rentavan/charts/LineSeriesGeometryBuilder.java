/*
 * Turns a line series into LineDrawData in two passes over one builder. fillSeriesStyle records
 * the series-wide stroke, area and gradient settings chosen from the series style. fillPointData
 * then walks the display points with the shared cursor and records each point's outer and inner
 * marker colour and size. Both passes must run before build.
 */
package com.rentavan.charts;

class LineSeriesGeometryBuilder {

    /**
     * Reused for every call and reset at the start of each fillPointData.
     */
    private final DataPointCursor pointIterator;
    private final StyleSelector<LineSeriesStyle> styleLookup;

    LineSeriesGeometryBuilder(StyleSelector<LineSeriesStyle> styleLookup, DataPointCursor pointIterator) {
        this.styleLookup = styleLookup;
        this.pointIterator = pointIterator;
    }

    LineDrawData buildPath(LineSeries series, float scale, float markerSizeMultiplier) {
        LineDrawData.DrawDataBuilder builder = LineDrawData.newBuilder();

        fillSeriesStyle(builder, series, scale);
        fillPointData(builder, series, scale, markerSizeMultiplier);

        return builder.build();
    }

    private void fillSeriesStyle(LineDrawData.DrawDataBuilder builder, LineSeries series, float scale) {
        // Looks up the style for the whole series; per-point styles come later from the series'
        // own style provider.
        LineSeriesStyle style = styleLookup.selectStyle(series);
        SeriesStyle.FillStyle fillStyle = style.getFillStyle();
        // One fill style value drives the area colour selector, the stroke strategy and the
        // gradient data, so changing it changes all three.
        AreaColorSelector colorSelector = AreaColorSelector.forFillStyle(fillStyle);
        LineStrokeStyle stroker = series.lineStrokes.selectFillStrategy(style.isLineShown(), fillStyle);
        // Supplies the gradient fill data. In the chain below, the gradient direction is 0 for
        // HORIZONTAL series and 1 for any other orientation, and the line dashes get an empty
        // array.
        FillDataProvider fillDataProvider = series.fillData.getFillData(fillStyle);
        // The builder's setters store: setPointCount/setFillPointCount the line colours,
        // setFillStartIndex..setFillBaseCount the area colours, setFillColorIndex the gradient
        // stop count, setColorIndices/setFillPoints the gradient colours and locations,
        // setLinePoints the line dashes and setColorCount the gradient direction.
        builder
                .setPointCount(stroker.getColor(style))
                .setFillPointCount(stroker.getColorBelowBaseline(style))
                .setLineWidth(stroker.getWidth(style, scale))
                .setFillStartIndex(colorSelector.areaColor(style))
                .setFillEndIndex(colorSelector.areaColorBelowBaseline(style))
                .setFillBaseIndex(colorSelector.areaColorGradient(style))
                .setFillBaseCount(colorSelector.areaColorGradientBelowBaseline(style))
                .setFillColorIndex(fillDataProvider.getCount(style.fillSettings))
                .setColorIndices(fillDataProvider.getIndices(style.fillSettings))
                .setFillPoints(fillDataProvider.getValues(style.fillSettings))
                .setLinePoints(CartesianSeriesGLRenderer.EMPTY_FLOAT_ARRAY)
                .setColorCount(series.orientation == Series.Orientation.HORIZONTAL ? 0 : 1)
                .setHasLine(stroker.isVisible(style, scale))
                .setHasFill(colorSelector.hasAnyColor(style));
    }

    private void fillPointData(LineDrawData.DrawDataBuilder builder, LineSeries parent, float scale, float markerSizeMultiplier) {
        // Points come from the adapter's display data paired with the cached display points. The
        // arrays are sized to that cache, and slots the cursor never reaches stay 0.
        pointIterator.reset(parent.getDataAdapter().getDataPointsForDisplay(), parent.pointCache.displayPoints);

        final int arrayLength = parent.pointCache.displayPoints.length;
        int[] markerIndices = new int[arrayLength];
        int[] secondaryIndices = new int[arrayLength];
        float[] markerPoints = new float[arrayLength];
        float[] secondaryPoints = new float[arrayLength];

        boolean hasMarker = false;
        boolean hasSecondary = false;

        SeriesStyleProvider<LineSeriesStyle> styleProvider = parent.getSeriesStyleProvider();
        PointStyleSelector pointSelector = parent.getPointStyleSelector();

        // Each point's style comes in three steps: the series style for that data item, then a
        // point style from it, then a renderer chosen by visibility, position, size multiplier and
        // orientation.
        while (pointIterator.hasCurrent()) {
            final LineSeriesStyle seriesStyle = styleProvider.provide(
                    pointIterator.getCurrentData(),
                    pointIterator.getCurrentDataIndex(),
                    parent);

            PointStyle pointStyle = pointSelector.selectPointStyle(
                    pointIterator.getCurrentDataIndex(),
                    parent,
                    seriesStyle);

            PointStyleRenderer renderer = parent.pointRenderer.selectRenderer(
                    pointStyle.arePointsShown(),
                    pointIterator.getCurrentPoint(),
                    markerSizeMultiplier,
                    parent.orientation);

            // Values are stored at the cursor's index rather than a loop count, so the arrays line
            // up with the cached display points.
            markerIndices[pointIterator.index] = renderer.getOuterColor(pointStyle);
            secondaryIndices[pointIterator.index] = renderer.getInnerColor(pointStyle);

            markerPoints[pointIterator.index] = renderer.getOuterSize(pointStyle, scale);
            secondaryPoints[pointIterator.index] = renderer.getInnerSize(pointStyle, scale);

            // Once a flag is true, the || skips later hasOuter and hasInner calls; a flag stays
            // false only if no point has that marker.
            hasMarker = hasMarker || renderer.hasOuter(pointStyle, scale);
            hasSecondary = hasSecondary || renderer.hasInner(pointStyle, scale);

            pointIterator.advance();
        }

        builder
                .setMarkerIndices(markerIndices)
                .setSecondaryMarkerIndices(secondaryIndices)
                .setMarkerPoints(markerPoints)
                .setSecondaryMarkerPoints(secondaryPoints)
                .setHasMarkers(hasMarker)
                .setHasSecondaryMarkers(hasSecondary);
    }

}
