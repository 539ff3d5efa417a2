/*
 * Builds a BarColumnRenderInfo for a bar or column series. buildData first sets the gradient
 * direction from the orientation, then populateBuilder walks the visible points with a cursor and
 * resolves a style for each point from the series' style provider. For each point it records area,
 * line and gradient colours, line width, gradient stop data and corner ratio, and it tracks
 * whether any point shows a line or a fill. The finished arrays and flags go into the builder, and
 * build produces the result.
 */
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

class BarColumnDataBuilder<S extends BarColumnSeriesStyle> {

    private final StyleSelector<S> styleResolver;

    /**
     * The cursor is reused across builds, and populateBuilder resets it at the start, so no
     * position carries over from an earlier build.
     */
    private final DataPointCursor pointIterator;

    BarColumnDataBuilder(StyleSelector<S> styleResolver,
                         DataPointCursor pointIterator) {
        this.styleResolver = styleResolver;
        this.pointIterator = pointIterator;
    }

    private <T extends BarColumnSeries<S>> void populateBuilder(BarColumnRenderInfo.Builder builder,
                                                                      T series,
                                                                      float glScale) {
        // The per-point arrays below are sized by the visible-point count, so each cursor index
        // must be smaller than that count.
        pointIterator.reset(series.getDataAdapter().getDataPointsForDisplay(), series.pointCache.visiblePoints);

        int numPoints = series.pointCache.visiblePoints.length;
        int[] areaColors = new int[numPoints];
        int[] areaColorsBelow = new int[numPoints];
        int[] areaGradients = new int[numPoints];
        int[] areaGradientsBelow = new int[numPoints];
        int[] lineColors = new int[numPoints];
        int[] lineColorsBelow = new int[numPoints];
        float[] lineWidths = new float[numPoints];
        int[] gradientStopsCounts = new int[numPoints];
        // Both lists are appended in visiting order, not stored at pointIterator.index. They match
        // the arrays' positions only when the cursor visits indices 0, 1, 2 and so on in order.
        List<int[]> gradientColors = new ArrayList<>(numPoints);
        List<float[]> gradientLocations = new ArrayList<>(numPoints);
        float[] cornerRatios = new float[numPoints];

        boolean lineShown = false;
        boolean fillShown = false;

        SeriesStyleProvider seriesStyleProvider = series.getSeriesStyleProvider();

        S style;

        while (pointIterator.hasCurrent()) {
            // An unchecked cast: whatever the provider returns is assumed to be of type S, and a
            // wrong type fails on first use as S.
            style = (S) seriesStyleProvider.provide(
                    this.pointIterator.getCurrentData(),
                    this.pointIterator.getCurrentDataIndex(),
                    series);

            SeriesStyle.FillStyle fillStyle = style.getFillStyle();

            AreaColorSelector areaColorSelector = AreaColorSelector.forFillStyle(fillStyle);
            FillDataProvider fillDataProvider = series.fillData.getFillData(fillStyle);
            // The stroke strategy depends on both the style's line flag and its fill style, and it
            // supplies the line colours, width and visibility below.
            LineStrokeStyle lineStrokeStyle = series.lineStrokes.selectFillStrategy(style.isLineShown(), fillStyle);

            areaColors[pointIterator.index] = areaColorSelector.areaColor(style);
            areaColorsBelow[pointIterator.index] = areaColorSelector.areaColorBelowBaseline(style);
            areaGradients[pointIterator.index] = areaColorSelector.areaColorGradient(style);
            areaGradientsBelow[pointIterator.index] = areaColorSelector.areaColorGradientBelowBaseline(style);

            gradientStopsCounts[pointIterator.index] = fillDataProvider.getCount(style.fillData);
            gradientColors.add(fillDataProvider.getIndices(style.fillData));
            gradientLocations.add(fillDataProvider.getValues(style.fillData));

            cornerRatios[pointIterator.index] = style.getCornerRatio();

            // Both flags only ever switch from false to true. One point with any area colour, or
            // one visible line, is enough for the whole series.
            fillShown = fillShown || areaColorSelector.hasAnyColor(style);

            lineColors[pointIterator.index] = lineStrokeStyle.getColor(style);
            lineColorsBelow[pointIterator.index] = lineStrokeStyle.getColorBelowBaseline(style);

            lineWidths[pointIterator.index] = lineStrokeStyle.getWidth(style, glScale);

            lineShown = lineShown || lineStrokeStyle.isVisible(style, glScale);

            pointIterator.advance();
        }

        // This equals lineShown || fillShown. For example, lines visible with no point having a
        // fill colour gives true, and neither gives false.
        boolean fillVisible = lineShown && !fillShown ? true : fillShown;
        builder.
                setAreaColors(areaColors).
                setAreaColorsBelowBaseline(areaColorsBelow).
                setAreaColorGradients(areaGradients).
                setAreaColorGradientsBelowBaseline(areaGradientsBelow).
                setLineColors(lineColors).
                setLineColorsBelowBaseline(lineColorsBelow).
                setLineWidths(lineWidths).
                setGradientStopsCounts(gradientStopsCounts).
                setGradientColors(gradientColors).
                setGradientLocations(gradientLocations).
                setCornerRatios(cornerRatios).
                setShouldDrawLines(lineShown).
                setShouldDrawArea(fillVisible);
    }

    <T extends BarColumnSeries<S>> BarColumnRenderInfo buildData(T series, float glScale) {
        // The series-wide settings and the per-point data set different builder fields.
        BarColumnRenderInfo.Builder builder = BarColumnRenderInfo.builder();

        // Apply series-wide properties.
        applySeriesStyle(builder, series, glScale);

        // Populate the builder with all the data specific to each data point.
        populateBuilder(builder, series, glScale);

        // All done, build this sucker up.
        return builder.build();
    }

    private <T extends BarColumnSeries<S>> void applySeriesStyle(BarColumnRenderInfo.Builder builder,
                                                                       T series,
                                                                       float glScale) {
        // HORIZONTAL maps to gradient direction 0, and every other orientation maps to 1.
        builder.setGradientDirection(series.orientation == Series.Orientation.HORIZONTAL ? 0 : 1);
    }
}
