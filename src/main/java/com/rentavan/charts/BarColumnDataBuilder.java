package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds per-point render data for bar and column series. Each point can get its own style from
 * the series style provider.
 */
class BarColumnDataBuilder<S extends BarColumnSeriesStyle> {

    private final StyleSelector<S> styleResolver;

    private final DataPointCursor pointIterator;

    BarColumnDataBuilder(StyleSelector<S> styleResolver,
                         DataPointCursor pointIterator) {
        this.styleResolver = styleResolver;
        this.pointIterator = pointIterator;
    }

    private <T extends BarColumnSeries<S>> void populateBuilder(BarColumnRenderInfo.Builder builder,
                                                                      T series,
                                                                      float glScale) {
        // The arrays below are sized by renderData.dataPoints.length and indexed by
        // pointIterator.index, so the cursor index must stay below that length.
        pointIterator.reset(series.getDataAdapter().getDataPointsForDisplay(), series.renderData.dataPoints);

        int numPoints = series.renderData.dataPoints.length;
        int[] lefts = new int[numPoints];
        int[] rights = new int[numPoints];
        int[] tops = new int[numPoints];
        int[] bottoms = new int[numPoints];
        int[] lineLefts = new int[numPoints];
        int[] lineWidths = new int[numPoints];
        float[] barWidths = new float[numPoints];
        int[] indexCounts = new int[numPoints];
        // These lists are appended in iteration order rather than written at pointIterator.index,
        // so their positions line up only while the cursor visits points in index order.
        List indicesList = new ArrayList<>(numPoints);
        List valuesList = new ArrayList<>(numPoints);
        float[] cornerRatios = new float[numPoints];

        boolean lineShown = false;
        boolean fillShown = false;

        SeriesStyleProvider seriesStyleProvider = series.getSeriesStyleProvider();

        S style;

        // Populate all the necessary data.
        while (pointIterator.hasCurrent()) {
            // The style is looked up per point and cast unchecked to S, so the provider must
            // return that style type.
            style = (S) seriesStyleProvider.provide(
                    this.pointIterator.getCurrentData(),
                    this.pointIterator.getCurrentDataIndex(),
                    series);

            SeriesStyle.FillStyle fillStyle = style.getFillStyle();

            AreaColorSelector areaColorSelector = series.areaColorSelector.selectorFor(fillStyle);
            FillDataProvider fillDataProvider = series.fillDataProvider.providerFor(fillStyle);
            // The stroke style depends on both the line flag and the fill style of this point.
            LineStrokeStyle lineStrokeStyle = series.lineStrokeStyle.strokeStyleFor(style.isLineShown(), fillStyle);

            // Area colors.
            lefts[pointIterator.index] = areaColorSelector.getLeft(style);
            rights[pointIterator.index] = areaColorSelector.getRight(style);
            tops[pointIterator.index] = areaColorSelector.getTop(style);
            bottoms[pointIterator.index] = areaColorSelector.getBottom(style);

            // Fill provider data.
            indexCounts[pointIterator.index] = fillDataProvider.getIndexCount(style.fillData);
            indicesList.add(fillDataProvider.getIndices(style.fillData));
            valuesList.add(fillDataProvider.getValues(style.fillData));

            // Corner ratios.
            cornerRatios[pointIterator.index] = style.getCornerRatio();

            // Global fill visible state.
            fillShown = fillShown || areaColorSelector.isFillShown(style);

            // Line colors.
            lineLefts[pointIterator.index] = lineStrokeStyle.getLineColor(style);

            // Line widths.
            lineWidths[pointIterator.index] = lineStrokeStyle.getLineWidth(style);

            // Bar widths.
            barWidths[pointIterator.index] = lineStrokeStyle.getBarWidth(style, glScale);

            // Global line visible state.
            lineShown = lineShown || lineStrokeStyle.isLineShown(style, glScale);

            // Advance the iterator.
            pointIterator.advance();
        }

        // A shown line also marks the fill as visible.
        boolean fillVisible = lineShown && !fillShown ? true : fillShown;
        // fillVisible works out to lineShown || fillShown, while lineVisible stays lineShown
        // alone.
        builder.
                leftIndices(lefts).
                rightIndices(rights).
                topIndices(tops).
                bottomIndices(bottoms).
                lineLeftIndices(lineLefts).
                lineWidths(lineWidths).
                barWidths(barWidths).
                indexCounts(indexCounts).
                indexLists(indicesList).
                valueLists(valuesList).
                cornerRatios(cornerRatios).
                lineVisible(lineShown).
                fillVisible(fillVisible);
    }

    <T extends BarColumnSeries<S>> BarColumnRenderInfo buildData(T series, float glScale) {
        BarColumnRenderInfo.Builder builder = BarColumnRenderInfo.builder();

        // Apply series-wide properties.
        applySeriesStyle(builder, series, glScale);

        // Populate the builder with all the data specific to each data point.
        populateBuilder(builder, series, glScale);

        // All done, build this sucker up.
        return builder.build();
    }

    /**
     * Bar spacing comes from the series-wide style, not from the per-point styles.
     */
    private <T extends BarColumnSeries<S>> void applySeriesStyle(BarColumnRenderInfo.Builder builder,
                                                                       T series,
                                                                       float glScale) {
        S seriesStyle = styleResolver.selectStyle(series);
        builder.barSpacing(((BarColumnSeriesStyle) seriesStyle).getBarSpacing());
    }
}
