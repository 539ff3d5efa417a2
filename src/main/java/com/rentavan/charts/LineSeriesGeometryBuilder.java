package com.rentavan.charts;

/**
 * Builds LineDrawData from the series-level style first and then from per-point marker data.
 */
class LineSeriesGeometryBuilder {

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
        LineSeriesStyle style = styleLookup.selectStyle(series);
        SeriesStyle.FillStyle fillStyle = style.getFillStyle();
        AreaColorSelector colorSelector = series.areaColors.select(fillStyle);
        LineStrokeStyle stroker = series.lineStrokes.select(style.isLineShown(), fillStyle);
        FillDataProvider fillDataProvider = series.fillData.select(fillStyle);

        builder
                .setPointCount(stroker.getPointCount(style))
                .setFillPointCount(stroker.getFillPointCount(style))
                .setLineWidth(stroker.getLineWidth(style, scale))

                .setFillStartIndex(colorSelector.getFillStartIndex(style))
                .setFillEndIndex(colorSelector.getFillEndIndex(style))
                .setFillBaseIndex(colorSelector.getFillBaseIndex(style))
                .setFillBaseCount(colorSelector.getFillBaseCount(style))

                .setFillColorIndex(fillDataProvider.getFillColorIndex(style.fillSettings))
                .setColorIndices(fillDataProvider.getColorIndices(style.fillSettings))
                .setLinePoints(fillDataProvider.getLinePoints(style.fillSettings))

                .setFillPoints(style.getFillPoints())
                .setColorCount(style.getColorCount())
                .setHasMarkers(stroker.hasMarkers(style, scale))
                .setHasLine(colorSelector.hasLine(style));
    }

    private void fillPointData(LineDrawData.DrawDataBuilder builder, LineSeries parent, float scale, float markerSizeMultiplier) {
        // The marker arrays are sized to the buffer and indexed by the cursor's index. Any slot
        // the cursor never visits stays zero.
        pointIterator.reset(parent.getDataAdapter().getDataPointsForDisplay(), parent.buffer.points);

        final int arrayLength = parent.buffer.points.length;
        int[] markerIndices = new int[arrayLength];
        int[] secondaryIndices = new int[arrayLength];
        float[] markerPoints = new float[arrayLength];
        float[] secondaryPoints = new float[arrayLength];

        boolean hasMarker = false;
        boolean hasSecondary = false;

        SeriesStyleProvider<LineSeriesStyle> styleProvider = parent.getSeriesStyleProvider();
        PointStyleSelector pointSelector = parent.getPointStyleSelector();

        while (pointIterator.hasCurrent()) {
            // The style is looked up per data point, so each point can be styled differently.
            final LineSeriesStyle seriesStyle = styleProvider.provide(
                    pointIterator.getCurrentData(),
                    pointIterator.getCurrentDataIndex(),
                    parent);

            PointStyle pointStyle = pointSelector.selectPointStyle(
                    pointIterator.getCurrentDataIndex(),
                    parent,
                    seriesStyle);

            PointStyleRenderer renderer = parent.pointRenderer.select(
                    pointStyle.arePointsShown(),
                    pointIterator.getCurrentPoint(),
                    markerSizeMultiplier,
                    parent.markerScale);

            // Color indices and sizes go in parallel arrays at the same cursor index.
            markerIndices[pointIterator.index] = renderer.getOuterColor(pointStyle);
            secondaryIndices[pointIterator.index] = renderer.getInnerColor(pointStyle);

            markerPoints[pointIterator.index] = renderer.getOuterSize(pointStyle, scale);
            secondaryPoints[pointIterator.index] = renderer.getInnerSize(pointStyle, scale);

            // These flags become true as soon as any single point has that marker part, and stay
            // true.
            hasMarker = hasMarker || renderer.hasOuter(pointStyle, scale);
            hasSecondary = hasSecondary || renderer.hasInner(pointStyle, scale);

            pointIterator.advance();
        }

        builder
                .setMarkerIndices(markerIndices)
                .setSecondaryMarkerIndices(secondaryIndices)
                .setMarkerPoints(markerPoints)
                .setSecondaryMarkerPoints(secondaryPoints)
                .setHasFill(hasMarker)
                .setHasSecondaryMarkers(hasSecondary);
    }

}
