/*
 * Holds one fixed set of twenty line render values behind the getters of LineDrawData: nine
 * numbers, seven arrays and four flags. Values can only arrive through the nested Builder, since
 * the constructor is private. Its setters fill boxed fields, build checks that every one was set,
 * and the constructor then null-checks the arrays and stores them. Each setter and getter pair
 * goes through the same field, so a value given to setFillColorIndex comes back from
 * getFillColorIndex even though the field has another name. equals, hashCode and toString use
 * array contents and the exact bits of lineWidth.
 */
package com.rentavan.charts;

import java.util.Arrays;

/**
 * Immutable line style values used for rendering.
 */

final class LineStyleValuesImpl extends LineDrawData {

    /**
     * Backs getPointCount and setPointCount. The next five ints pair off in order with
     * getFillPointCount, getFillStartIndex, getFillEndIndex, getFillBaseIndex and
     * getFillBaseCount, each with its same-named setter.
     */
    private final int lineColor;
    private final int lineColorBelowBaseline;
    private final int fillColor;
    private final int fillColorBelowBaseline;
    private final int fillGradientColor;
    private final int fillGradientBelowBaseline;

    private final float lineWidth;

    /**
     * Backs getFillColorIndex and setFillColorIndex.
     */
    private final int gradientStopsCount;

    /**
     * gradientColors backs getColorIndices and setColorIndices; gradientLocations backs
     * getFillPoints and setFillPoints.
     */
    private final int[] gradientColors;
    private final float[] gradientLocations;

    /**
     * Backs getColorCount and setColorCount.
     */
    private final int gradientDirection;

    /**
     * Backs getLinePoints and setLinePoints.
     */
    private final float[] lineDashes;

    /**
     * shouldDrawLine backs hasLine and setHasLine; shouldDrawArea backs hasFill and setHasFill.
     */
    private final boolean shouldDrawLine;
    private final boolean shouldDrawArea;

    /**
     * pointColors backs getMarkerIndices and pointInnerColors backs getSecondaryMarkerIndices,
     * with matching setters.
     */
    private final int[] pointColors;
    private final int[] pointInnerColors;

    /**
     * pointRadii backs getMarkerPoints and pointInnerRadii backs getSecondaryMarkerPoints, with
     * matching setters.
     */
    private final float[] pointRadii;
    private final float[] pointInnerRadii;

    /**
     * shouldDrawPoints backs hasMarkers and shouldDrawInnerPoints backs hasSecondaryMarkers.
     */
    private final boolean shouldDrawPoints;
    private final boolean shouldDrawInnerPoints;


    @Override
    int getPointCount() {
        return lineColor;
    }

    @Override
    int getFillPointCount() {
        return lineColorBelowBaseline;
    }

    @Override
    int getFillStartIndex() {
        return fillColor;
    }

    @Override
    int getFillEndIndex() {
        return fillColorBelowBaseline;
    }

    @Override
    int getFillBaseIndex() {
        return fillGradientColor;
    }

    @Override
    int getFillBaseCount() {
        return fillGradientBelowBaseline;
    }

    @Override
    float getLineWidth() {
        return lineWidth;
    }

    @Override
    int getFillColorIndex() {
        return gradientStopsCount;
    }

    @Override
    float[] getFillPoints() {
        return gradientLocations;
    }

    @Override
    float[] getLinePoints() {
        return lineDashes;
    }

    @Override
    boolean hasLine() {
        return shouldDrawLine;
    }

    @Override
    int[] getMarkerIndices() {
        return pointColors;
    }

    @Override
    int[] getSecondaryMarkerIndices() {
        return pointInnerColors;
    }

    @Override
    float[] getMarkerPoints() {
        return pointRadii;
    }

    @Override
    float[] getSecondaryMarkerPoints() {
        return pointInnerRadii;
    }

    @Override
    boolean hasMarkers() {
        return shouldDrawPoints;
    }

    @Override
    boolean hasSecondaryMarkers() {
        return shouldDrawInnerPoints;
    }

    @Override
    int getColorCount() {
        return gradientDirection;
    }

    @Override
    boolean hasFill() {
        return shouldDrawArea;
    }

    @Override
    int[] getColorIndices() {
        return gradientColors;
    }



    /**
     * Accepts any LineDrawData. For another instance of this class it reads array fields directly,
     * otherwise it calls the getters. Ints and flags are compared with ==, and arrays with
     * Arrays.equals, so equal contents in separate arrays still match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LineDrawData) {
            LineDrawData that = (LineDrawData) o;
            // lineWidth is compared by Float.floatToIntBits, so a NaN width equals another NaN
            // width, while 0.0f and -0.0f differ because their bit patterns differ in the sign
            // bit.
            return (this.lineColor == that.getPointCount())
                    && (this.lineColorBelowBaseline == that.getFillPointCount())
                    && (this.fillColor == that.getFillStartIndex())
                    && (this.fillColorBelowBaseline == that.getFillEndIndex())
                    && (this.fillGradientColor == that.getFillBaseIndex())
                    && (this.fillGradientBelowBaseline == that.getFillBaseCount())
                    && (Float.floatToIntBits(this.lineWidth) == Float.floatToIntBits(that.getLineWidth()))
                    && (this.gradientStopsCount == that.getFillColorIndex())
                    && (Arrays.equals(this.gradientColors, that instanceof LineStyleValuesImpl ? ((LineStyleValuesImpl) that).gradientColors : that.getColorIndices()))
                    && (Arrays.equals(this.gradientLocations, that instanceof LineStyleValuesImpl ? ((LineStyleValuesImpl) that).gradientLocations : that.getFillPoints()))
                    && (this.gradientDirection == that.getColorCount())
                    && (Arrays.equals(this.lineDashes, that instanceof LineStyleValuesImpl ? ((LineStyleValuesImpl) that).lineDashes : that.getLinePoints()))
                    && (this.shouldDrawLine == that.hasLine())
                    && (this.shouldDrawArea == that.hasFill())
                    && (Arrays.equals(this.pointColors, that instanceof LineStyleValuesImpl ? ((LineStyleValuesImpl) that).pointColors : that.getMarkerIndices()))
                    && (Arrays.equals(this.pointInnerColors, that instanceof LineStyleValuesImpl ? ((LineStyleValuesImpl) that).pointInnerColors : that.getSecondaryMarkerIndices()))
                    && (Arrays.equals(this.pointRadii, that instanceof LineStyleValuesImpl ? ((LineStyleValuesImpl) that).pointRadii : that.getMarkerPoints()))
                    && (Arrays.equals(this.pointInnerRadii, that  instanceof LineStyleValuesImpl ? ((LineStyleValuesImpl) that).pointInnerRadii : that.getSecondaryMarkerPoints()))
                    && (this.shouldDrawPoints == that.hasMarkers())
                    && (this.shouldDrawInnerPoints == that.hasSecondaryMarkers());
        }
        return false;
    }

    /**
     * Uses the same fold as equals, in the same order: multiply by 1000003, then XOR in each
     * property. Ints go in unchanged; with lineColor 5, h goes from 1 to 1000003 and then to
     * 1000003 ^ 5 = 1000006. lineWidth enters as its floatToIntBits value, so hashing agrees with
     * equals on NaN and signed zero. Flags add 1231 or 1237.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (this.lineColor);
        h *= 1000003;
        h ^= (this.lineColorBelowBaseline);
        h *= 1000003;
        h ^= (this.fillColor);
        h *= 1000003;
        h ^= (this.fillColorBelowBaseline);
        h *= 1000003;
        h ^= (this.fillGradientColor);
        h *= 1000003;
        h ^= (this.fillGradientBelowBaseline);
        h *= 1000003;
        h ^= (Float.floatToIntBits(this.lineWidth));
        h *= 1000003;
        h ^= (this.gradientStopsCount);
        h *= 1000003;
        h ^= (Arrays.hashCode(gradientColors));
        h *= 1000003;
        h ^= (Arrays.hashCode(gradientLocations));
        h *= 1000003;
        h ^= (this.gradientDirection);
        h *= 1000003;
        h ^= (Arrays.hashCode(lineDashes));
        h *= 1000003;
        h ^= (this.shouldDrawLine ? 1231 : 1237);
        h *= 1000003;
        h ^= (this.shouldDrawArea ? 1231 : 1237);
        h *= 1000003;
        h ^= (Arrays.hashCode(pointColors));
        h *= 1000003;
        h ^= (Arrays.hashCode(pointInnerColors));
        h *= 1000003;
        h ^= (Arrays.hashCode(pointRadii));
        h *= 1000003;
        h ^= (Arrays.hashCode(pointInnerRadii));
        h *= 1000003;
        h ^= (this.shouldDrawPoints ? 1231 : 1237);
        h *= 1000003;
        h ^= (this.shouldDrawInnerPoints ? 1231 : 1237);
        return h;
    }

    /**
     * Prints field names, not getter names: the value getPointCount returns shows up as
     * lineColor=..., and arrays print their contents.
     */
    @Override
    public String toString() {
        return "LineStyleValuesForRendering{"
                + "lineColor=" + lineColor + ", "
                + "lineColorBelowBaseline=" + lineColorBelowBaseline + ", "
                + "fillColor=" + fillColor + ", "
                + "fillColorBelowBaseline=" + fillColorBelowBaseline + ", "
                + "fillGradientColor=" + fillGradientColor + ", "
                + "fillGradientBelowBaseline=" + fillGradientBelowBaseline + ", "
                + "lineWidth=" + lineWidth + ", "
                + "gradientStopsCount=" + gradientStopsCount + ", "
                + "gradientColors=" + Arrays.toString(gradientColors) + ", "
                + "gradientLocations=" + Arrays.toString(gradientLocations) + ", "
                + "gradientDirection=" + gradientDirection + ", "
                + "lineDashes=" + Arrays.toString(lineDashes) + ", "
                + "shouldDrawLine=" + shouldDrawLine + ", "
                + "shouldDrawArea=" + shouldDrawArea + ", "
                + "pointColors=" + Arrays.toString(pointColors) + ", "
                + "pointInnerColors=" + Arrays.toString(pointInnerColors) + ", "
                + "pointRadii=" + Arrays.toString(pointRadii) + ", "
                + "pointInnerRadii=" + Arrays.toString(pointInnerRadii) + ", "
                + "shouldDrawPoints=" + shouldDrawPoints + ", "
                + "shouldDrawInnerPoints=" + shouldDrawInnerPoints
                + "}";
    }

    /**
     * Primitive parameters are stored without checks. Each of the seven arrays is checked just
     * before it is stored, in parameter order, so the NullPointerException names the first null
     * one and no later field is reached. Arrays are kept by reference.
     */
    private LineStyleValuesImpl(int lineColor, int lineColorBelowBaseline, int fillColor,
                                int fillColorBelowBaseline, int fillGradientColor,
                                int fillGradientBelowBaseline, float lineWidth,
                                int gradientStopsCount, int[] gradientColors,
                                float[] gradientLocations, int gradientDirection,
                                float[] lineDashes, boolean shouldDrawLine, boolean shouldDrawArea,
                                int[] pointColors, int[] pointInnerColors, float[] pointRadii,
                                float[] pointInnerRadii, boolean shouldDrawPoints, boolean shouldDrawInnerPoints) {
        this.lineColor = lineColor;
        this.lineColorBelowBaseline = lineColorBelowBaseline;
        this.fillColor = fillColor;
        this.fillColorBelowBaseline = fillColorBelowBaseline;
        this.fillGradientColor = fillGradientColor;
        this.fillGradientBelowBaseline = fillGradientBelowBaseline;
        this.lineWidth = lineWidth;
        this.gradientStopsCount = gradientStopsCount;
        if (gradientColors == null) {
            throw new NullPointerException("Null gradientColors");
        }
        this.gradientColors = gradientColors;
        if (gradientLocations == null) {
            throw new NullPointerException("Null gradientLocations");
        }
        this.gradientLocations = gradientLocations;
        this.gradientDirection = gradientDirection;
        if (lineDashes == null) {
            throw new NullPointerException("Null lineDashes");
        }
        this.lineDashes = lineDashes;
        this.shouldDrawLine = shouldDrawLine;
        this.shouldDrawArea = shouldDrawArea;
        if (pointColors == null) {
            throw new NullPointerException("Null pointColors");
        }
        this.pointColors = pointColors;
        if (pointInnerColors == null) {
            throw new NullPointerException("Null pointInnerColors");
        }
        this.pointInnerColors = pointInnerColors;
        if (pointRadii == null) {
            throw new NullPointerException("Null pointRadii");
        }
        this.pointRadii = pointRadii;
        if (pointInnerRadii == null) {
            throw new NullPointerException("Null pointInnerRadii");
        }
        this.pointInnerRadii = pointInnerRadii;
        this.shouldDrawPoints = shouldDrawPoints;
        this.shouldDrawInnerPoints = shouldDrawInnerPoints;
    }

    /**
     * Every field is boxed or an array, so null means not yet set. There is exactly one setter per
     * field, declared in a different order from the fields. Each setter returns this for chaining,
     * and a later call replaces an earlier value.
     */
    static final class Builder extends LineDrawData.DrawDataBuilder {
        private Integer lineColor;
        private Integer lineColorBelowBaseline;
        private Integer fillColor;
        private Integer fillColorBelowBaseline;
        private Integer fillGradientColor;
        private Integer fillGradientBelowBaseline;
        private Float lineWidth;
        private Integer gradientStopsCount;
        private int[] gradientColors;
        private float[] gradientLocations;
        private Integer gradientDirection;
        private float[] lineDashes;
        private Boolean shouldDrawLine;
        private Boolean shouldDrawArea;
        private int[] pointColors;
        private int[] pointInnerColors;
        private float[] pointRadii;
        private float[] pointInnerRadii;
        private Boolean shouldDrawPoints;
        private Boolean shouldDrawInnerPoints;
        /**
         * Checks all twenty fields and appends a space and the name of each unset one, then throws
         * once with the whole list. With only lineWidth and pointRadii unset, the message reads
         * "Missing required properties: lineWidth pointRadii". The names are field names, so a
         * missing setPointCount call is reported as lineColor.
         */
        @Override
        public LineDrawData build() {
            String missing = "";
            if (this.lineColor == null) {
                missing += " lineColor";
            }
            if (this.lineColorBelowBaseline == null) {
                missing += " lineColorBelowBaseline";
            }
            if (this.fillColor == null) {
                missing += " fillColor";
            }
            if (this.fillColorBelowBaseline == null) {
                missing += " fillColorBelowBaseline";
            }
            if (this.fillGradientColor == null) {
                missing += " fillGradientColor";
            }
            if (this.fillGradientBelowBaseline == null) {
                missing += " fillGradientBelowBaseline";
            }
            if (this.lineWidth == null) {
                missing += " lineWidth";
            }
            if (this.gradientStopsCount == null) {
                missing += " gradientStopsCount";
            }
            if (this.gradientColors == null) {
                missing += " gradientColors";
            }
            if (this.gradientLocations == null) {
                missing += " gradientLocations";
            }
            if (this.gradientDirection == null) {
                missing += " gradientDirection";
            }
            if (this.lineDashes == null) {
                missing += " lineDashes";
            }
            if (this.shouldDrawLine == null) {
                missing += " shouldDrawLine";
            }
            if (this.shouldDrawArea == null) {
                missing += " shouldDrawArea";
            }
            if (this.pointColors == null) {
                missing += " pointColors";
            }
            if (this.pointInnerColors == null) {
                missing += " pointInnerColors";
            }
            if (this.pointRadii == null) {
                missing += " pointRadii";
            }
            if (this.pointInnerRadii == null) {
                missing += " pointInnerRadii";
            }
            if (this.shouldDrawPoints == null) {
                missing += " shouldDrawPoints";
            }
            if (this.shouldDrawInnerPoints == null) {
                missing += " shouldDrawInnerPoints";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Integer, Float and Boolean fields are unboxed here only after every one was found
            // non-null.
            return new LineStyleValuesImpl(
                    this.lineColor,
                    this.lineColorBelowBaseline,
                    this.fillColor,
                    this.fillColorBelowBaseline,
                    this.fillGradientColor,
                    this.fillGradientBelowBaseline,
                    this.lineWidth,
                    this.gradientStopsCount,
                    this.gradientColors,
                    this.gradientLocations,
                    this.gradientDirection,
                    this.lineDashes,
                    this.shouldDrawLine,
                    this.shouldDrawArea,
                    this.pointColors,
                    this.pointInnerColors,
                    this.pointRadii,
                    this.pointInnerRadii,
                    this.shouldDrawPoints,
                    this.shouldDrawInnerPoints);
        }
        /**
         * Stored in lineColor, the field getPointCount returns.
         */
        @Override
        public LineDrawData.DrawDataBuilder setPointCount(int pointCount) {
            this.lineColor = pointCount;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setFillStartIndex(int fillStartIndex) {
            this.fillColor = fillStartIndex;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setFillEndIndex(int fillEndIndex) {
            this.fillColorBelowBaseline = fillEndIndex;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setFillBaseIndex(int fillBaseIndex) {
            this.fillGradientColor = fillBaseIndex;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setFillBaseCount(int fillBaseCount) {
            this.fillGradientBelowBaseline = fillBaseCount;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setFillPoints(float[] fillPoints) {
            this.gradientLocations = fillPoints;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setLinePoints(float[] linePoints) {
            this.lineDashes = linePoints;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setMarkerPoints(float[] markerPoints) {
            this.pointRadii = markerPoints;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setSecondaryMarkerPoints(float[] secondaryMarkerPoints) {
            this.pointInnerRadii = secondaryMarkerPoints;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setHasMarkers(boolean hasMarkers) {
            this.shouldDrawPoints = hasMarkers;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setHasFill(boolean hasFill) {
            this.shouldDrawArea = hasFill;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setHasLine(boolean hasLine) {
            this.shouldDrawLine = hasLine;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setHasSecondaryMarkers(boolean hasSecondaryMarkers) {
            this.shouldDrawInnerPoints = hasSecondaryMarkers;
            return this;
        }
        /**
         * Stores belowBaselineFirstPoint in lineColorBelowBaseline, which getFillPointCount
         * returns.
         */
        @Override
        public LineDrawData.DrawDataBuilder setFillPointCount(int belowBaselineFirstPoint) {
            this.lineColorBelowBaseline = belowBaselineFirstPoint;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setFillColorIndex(int fillColorIndex) {
            this.gradientStopsCount = fillColorIndex;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setColorCount(int colorCount) {
            this.gradientDirection = colorCount;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setColorIndices(int[] colorIndices) {
            this.gradientColors = colorIndices;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setMarkerIndices(int[] markerIndices) {
            this.pointColors = markerIndices;
            return this;
        }
        @Override
        public LineDrawData.DrawDataBuilder setSecondaryMarkerIndices(int[] secondaryMarkerIndices) {
            this.pointInnerColors = secondaryMarkerIndices;
            return this;
        }
    }
}
