/*
 * Turns an OHLC series into per-point drawing arrays for one frame. buildGeometry first picks the
 * series style once and scales the trunk and arm widths for the given animation time. It then
 * walks the visible points with the cursor. For each point it takes fill and outline colours from
 * that point's own style and its rising or falling direction. The cursor is a field that is reset
 * at the start of each build and advanced point by point, so its position is shared state during a
 * build.
 */
package com.rentavan.charts;

class OhlcGeometryBuilder
{
    private final StyleSelector<OHLCSeriesStyle> styleLookup;
    private final DataPointCursor pointIterator;

    OhlcGeometryBuilder(StyleSelector<OHLCSeriesStyle> coloursSelector, DataPointCursor iterator)
    {
        styleLookup = coloursSelector;
        pointIterator = iterator;
    }

    private static class WidthPair
    {
        final float trunkWidth, armWidth;

        public WidthPair(float trunkWidth, float armWidth)
        {
            this.trunkWidth = trunkWidth;
            this.armWidth = armWidth;
        }
    }

    /**
     * Widths come from the series-level style, not from per-point styles, so every point in a
     * frame gets the same trunk and arm width.
     */
    private WidthPair computeWidths(OHLCSeries series, float time)
    {
        // Select a style
        OHLCSeriesStyle style = styleLookup.selectStyle(series);

        // Work out the arm and trunk widths for this style
        TrunkWidthFunction trunkWidth = series.trunkWidthFunctions.trunkWidthFunctionFor(style.getTrunkWidth());
        ArmWidthFunction armWidth = series.armWidthFunctions.armWidthFunctionFor(style.getArmWidth());
        return new WidthPair(trunkWidth.scale(style, time), armWidth.scale(style, time));
    }

    OhlcGeometry buildGeometry(OHLCSeries series, float time)
    {
        OhlcGeometry.Builder geometry = OhlcGeometry.newBuilder();
        // The arrays are sized by the visible point count, so they line up with the visible points
        // the cursor walks.
        fillGeometry(geometry, series, series.pointCache.visiblePoints.length, computeWidths(series, time));
        return geometry.build();
    }

    private void fillGeometry(OhlcGeometry.Builder geometry, OHLCSeries series, int numPoints, WidthPair widths)
    {
        // Initialise the point iterator over the series' display points
        InternalDataPoint[] dataPoints = series.pointCache.visiblePoints;
        // Rebinds the cursor to the adapter's current display data and to the visible points
        // before the loop reads from it.
        pointIterator.reset(series.getDataAdapter().getDataPointsForDisplay(), dataPoints);

        SeriesStyleProvider<OHLCSeriesStyle> styleProvider = series.getSeriesStyleProvider();
        int[] fillColors = new int[numPoints], outlineColors = new int[numPoints];
        float[] trunkWidths = new float[numPoints], armWidths = new float[numPoints];

        // Fill the per point arrays... starting with the colours
        while (pointIterator.hasCurrent())
        {
            InternalDataPoint point = pointIterator.getCurrentPoint();
            int dataIndex = pointIterator.getCurrentDataIndex();
            OHLCSeriesStyle style = styleProvider.provide(pointIterator.getCurrentData(), dataIndex, series);

            // The rising flag chooses which ColorSelector directionColors returns; the point's
            // style then supplies that selector's fill and gradient colours.
            boolean isPositive = point.isRising();

            ColorSelector colors = series.directionColors.selectColors(isPositive);
            // Writes at the cursor's index rather than a loop counter, so array slots follow the
            // cursor's own position.
            fillColors[pointIterator.index] = colors.getColor(style);
            outlineColors[pointIterator.index] = colors.getGradientColor(style);
            // Fill all the widths from the precomputed values
            trunkWidths[pointIterator.index] = widths.trunkWidth;
            armWidths[pointIterator.index] = widths.armWidth;
            pointIterator.advance();
        }

        // Build the geometry
        geometry
                .setFillColors(fillColors)
                .setOutlineColors(outlineColors)
                .setTrunkWidths(trunkWidths)
                .setArmWidths(armWidths);
    }

}
