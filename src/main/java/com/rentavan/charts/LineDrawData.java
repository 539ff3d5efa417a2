/*
 * Holds the values a renderer needs to draw one line series. These are the counts and index ranges
 * for the fill, the line width, colour indices and count, and the point and index arrays for the
 * fill, the line strip and two sets of markers. Instances come from the nested builder, whose
 * setters each return the builder so calls can be chained before build(). LineSeriesGlRenderer
 * reads these values once per frame to decide which of fills, line and markers to draw and with
 * what data.
 */
package com.rentavan.charts;

/**
 * The values needed to draw a line series: fills, the line strip and markers.
 */
abstract class LineDrawData
{
    abstract int getPointCount();

    abstract int getFillPointCount();

    abstract int getFillStartIndex();

    abstract int getFillEndIndex();

    abstract int getFillBaseIndex();

    abstract int getFillBaseCount();

    abstract float getLineWidth();

    abstract int getFillColorIndex();

    abstract float[] getFillPoints();

    abstract float[] getLinePoints();

    abstract boolean hasLine();

    abstract int[] getMarkerIndices();

    abstract int[] getSecondaryMarkerIndices();

    abstract float[] getMarkerPoints();

    abstract float[] getSecondaryMarkerPoints();

    abstract boolean hasMarkers();

    abstract boolean hasSecondaryMarkers();

    abstract int getColorCount();

    /**
     * LineSeriesGlRenderer skips all fill drawing when this is false. It likewise skips the line
     * strip when hasLine is false, and each marker pass when its marker flag is false.
     */
    abstract boolean hasFill();

    abstract int[] getColorIndices();

    /**
     * Builds LineDrawData instances.
     */
    abstract static class DrawDataBuilder
    {
        abstract DrawDataBuilder setPointCount(int pointCount);

        abstract DrawDataBuilder setFillPointCount(int fillPointCount);

        abstract DrawDataBuilder setFillStartIndex(int fillStartIndex);

        abstract DrawDataBuilder setFillEndIndex(int fillEndIndex);

        abstract DrawDataBuilder setFillBaseCount(int fillBaseCount);

        abstract DrawDataBuilder setFillBaseIndex(int fillBaseIndex);

        abstract DrawDataBuilder setLineWidth(float lineWidth);

        abstract DrawDataBuilder setFillColorIndex(int fillColorIndex);

        abstract DrawDataBuilder setHasFill(boolean hasFill);

        abstract DrawDataBuilder setHasMarkers(boolean hasMarkers);

        abstract DrawDataBuilder setHasSecondaryMarkers(boolean secondaryHasMarkers);

        abstract DrawDataBuilder setHasLine(boolean hasLine);

        abstract DrawDataBuilder setColorCount(int colorCount);

        abstract DrawDataBuilder setFillPoints(float[] fillPoints);

        abstract DrawDataBuilder setLinePoints(float[] linePoints);

        abstract DrawDataBuilder setMarkerPoints(float[] markerPoints);

        abstract DrawDataBuilder setSecondaryMarkerPoints(float[] markerPoints);

        abstract DrawDataBuilder setMarkerIndices(int[] markerIndices);

        abstract DrawDataBuilder setSecondaryMarkerIndices(int[] markerIndices);

        abstract DrawDataBuilder setColorIndices(int[] colorIndices);

        abstract LineDrawData build();
    }

    static DrawDataBuilder newBuilder()
    {
        // Returns the LineStyleValuesImpl builder, so callers work only with the abstract builder
        // type.
        return new LineStyleValuesImpl.Builder();
    }
}
