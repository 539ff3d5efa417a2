/*
 * Holds the colour, line width, gradient and corner values used to draw bars and columns, and is
 * built only through the nested builder. The builder collects each property through chained
 * setters, and build refuses to create an instance until all fourteen are set, naming every
 * missing one. The value class then exposes them through the accessors BarColumnRenderInfo
 * declares, and compares and hashes its array fields by content.
 */
package com.rentavan.charts;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Immutable bar and column style values used for rendering
 */
final class BarColumnStyleValues extends BarColumnRenderInfo {

    /**
     * Like every array field here, it is stored as passed, without a copy, so the caller must not
     * change it afterwards.
     */
    private final int[] areaColors;
    private final int[] areaColorsBelowBaseline;
    private final int[] areaColorGradients;
    private final int[] areaColorGradientsBelowBaseline;
    private final int[] lineColors;
    private final int[] lineColorsBelowBaseline;
    private final float[] lineWidths;
    /**
     * Nothing in this class checks that these counts match the sizes of the entries in
     * gradientColors or gradientLocations.
     */
    private final int[] gradientStopsCounts;
    /**
     * Holds one int array per entry; the list is kept as passed and is compared with List.equals.
     */
    private final List<int[]> gradientColors;
    private final List<float[]> gradientLocations;
    /**
     * Held as a plain int, so unlike the other fields it needs no null check.
     */
    private final int gradientDirection;
    private final float[] cornerRatios;
    private final boolean shouldDrawLines;
    private final boolean shouldDrawArea;

    /**
     * Private, so build is the only caller. Build has already rejected null values, so these
     * requireNonNull checks do not fire from there.
     */
    private BarColumnStyleValues(int[] areaColors, int[] areaColorsBelowBaseline, int[] areaColorGradients,
            int[] areaColorGradientsBelowBaseline, int[] lineColors, int[] lineColorsBelowBaseline,
            float[] lineWidths, int[] gradientStopsCounts, List<int[]> gradientColors,
            List<float[]> gradientLocations, int gradientDirection, float[] cornerRatios,
            boolean shouldDrawLines, boolean shouldDrawArea) {
        Objects.requireNonNull(areaColors, "Null areaColors");
        this.areaColors = areaColors;
        Objects.requireNonNull(areaColorsBelowBaseline, "Null areaColorsBelowBaseline");
        this.areaColorsBelowBaseline = areaColorsBelowBaseline;
        Objects.requireNonNull(areaColorGradients, "Null areaColorGradients");
        this.areaColorGradients = areaColorGradients;
        Objects.requireNonNull(areaColorGradientsBelowBaseline, "Null areaColorGradientsBelowBaseline");
        this.areaColorGradientsBelowBaseline = areaColorGradientsBelowBaseline;
        Objects.requireNonNull(lineColors, "Null lineColors");
        this.lineColors = lineColors;
        Objects.requireNonNull(lineColorsBelowBaseline, "Null lineColorsBelowBaseline");
        this.lineColorsBelowBaseline = lineColorsBelowBaseline;
        Objects.requireNonNull(lineWidths, "Null lineWidths");
        this.lineWidths = lineWidths;
        Objects.requireNonNull(gradientStopsCounts, "Null gradientStopsCounts");
        this.gradientStopsCounts = gradientStopsCounts;
        Objects.requireNonNull(gradientColors, "Null gradientColors");
        this.gradientColors = gradientColors;
        Objects.requireNonNull(gradientLocations, "Null gradientLocations");
        this.gradientLocations = gradientLocations;
        // Build unboxes the builder's Integer for this parameter only after confirming it is set.
        this.gradientDirection = gradientDirection;
        Objects.requireNonNull(cornerRatios, "Null cornerRatios");
        this.cornerRatios = cornerRatios;
        this.shouldDrawLines = shouldDrawLines;
        this.shouldDrawArea = shouldDrawArea;
    }

    /**
     * Returns the stored array itself, so changes made through it show in this instance and in its
     * hash code.
     */
    @Override
    int[] areaColors() {
        return areaColors;
    }

    @Override
    int[] areaColorsBelowBaseline() {
        return areaColorsBelowBaseline;
    }

    @Override
    int[] areaColorGradients() {
        return areaColorGradients;
    }

    @Override
    int[] areaColorGradientsBelowBaseline() {
        return areaColorGradientsBelowBaseline;
    }

    @Override
    int[] lineColors() {
        return lineColors;
    }

    @Override
    int[] lineColorsBelowBaseline() {
        return lineColorsBelowBaseline;
    }

    @Override
    float[] lineWidths() {
        return lineWidths;
    }

    @Override
    int[] gradientStopsCounts() {
        return gradientStopsCounts;
    }

    @Override
    List<int[]> gradientColors() {
        return gradientColors;
    }

    @Override
    List<float[]> gradientLocations() {
        return gradientLocations;
    }

    @Override
    int gradientDirection() {
        return gradientDirection;
    }

    @Override
    float[] cornerRatios() {
        return cornerRatios;
    }

    @Override
    boolean shouldDrawLines() {
        return shouldDrawLines;
    }

    @Override
    boolean shouldDrawArea() {
        return shouldDrawArea;
    }

    /**
     * Equal to any BarColumnRenderInfo, not just this class, whose fourteen values match; arrays
     * are compared element by element with Arrays.equals.
     */
    @Override
    public boolean equals(Object o) {
        // Returning early for the same instance skips all the array comparisons.
        if (o == this) {
            return true;
        }
        if (o instanceof BarColumnRenderInfo) {
            BarColumnRenderInfo that = (BarColumnRenderInfo) o;
            // read fields directly when the other object is of this class
            boolean sameClass = that instanceof BarColumnStyleValues;
            // The result is the same whichever path is taken, because each accessor returns its
            // field unchanged.
            return Arrays.equals(areaColors,
                    sameClass ? ((BarColumnStyleValues) that).areaColors : that.areaColors())
                    && Arrays.equals(areaColorsBelowBaseline,
                    sameClass ? ((BarColumnStyleValues) that).areaColorsBelowBaseline : that.areaColorsBelowBaseline())
                    && Arrays.equals(areaColorGradients,
                    sameClass ? ((BarColumnStyleValues) that).areaColorGradients : that.areaColorGradients())
                    && Arrays.equals(areaColorGradientsBelowBaseline,
                    sameClass ? ((BarColumnStyleValues) that).areaColorGradientsBelowBaseline
                            : that.areaColorGradientsBelowBaseline())
                    && Arrays.equals(lineColors,
                    sameClass ? ((BarColumnStyleValues) that).lineColors : that.lineColors())
                    && Arrays.equals(lineColorsBelowBaseline,
                    sameClass ? ((BarColumnStyleValues) that).lineColorsBelowBaseline : that.lineColorsBelowBaseline())
                    && Arrays.equals(lineWidths,
                    sameClass ? ((BarColumnStyleValues) that).lineWidths : that.lineWidths())
                    && Arrays.equals(gradientStopsCounts,
                    sameClass ? ((BarColumnStyleValues) that).gradientStopsCounts : that.gradientStopsCounts())
                    && gradientColors.equals(that.gradientColors())
                    && gradientLocations.equals(that.gradientLocations())
                    && gradientDirection == that.gradientDirection()
                    && Arrays.equals(cornerRatios,
                    sameClass ? ((BarColumnStyleValues) that).cornerRatios : that.cornerRatios())
                    && shouldDrawLines == that.shouldDrawLines()
                    && shouldDrawArea == that.shouldDrawArea();
        }
        // Null and unrelated types end here, since instanceof is false for null.
        return false;
    }

    /**
     * Mixes all fourteen values with the same multiply-then-xor step, using array content hashes,
     * so instances that are equal hash alike.
     */
    @Override
    public int hashCode() {
        // Example: h starts at 1 and the first multiply gives 1000003; areaColors of {5} hashes to
        // 31 + 5 = 36, and 1000003 ^ 36 = 1000039. Later multiplies overflow int and wrap
        // silently; the hash only needs to be deterministic.
        int h = 1;
        h *= 1000003;
        h ^= Arrays.hashCode(areaColors);
        h *= 1000003;
        h ^= Arrays.hashCode(areaColorsBelowBaseline);
        h *= 1000003;
        h ^= Arrays.hashCode(areaColorGradients);
        h *= 1000003;
        h ^= Arrays.hashCode(areaColorGradientsBelowBaseline);
        h *= 1000003;
        h ^= Arrays.hashCode(lineColors);
        h *= 1000003;
        h ^= Arrays.hashCode(lineColorsBelowBaseline);
        h *= 1000003;
        h ^= Arrays.hashCode(lineWidths);
        h *= 1000003;
        h ^= Arrays.hashCode(gradientStopsCounts);
        h *= 1000003;
        h ^= gradientColors.hashCode();
        h *= 1000003;
        h ^= gradientLocations.hashCode();
        h *= 1000003;
        // The int is mixed in directly, without a hash call.
        h ^= gradientDirection;
        h *= 1000003;
        h ^= Arrays.hashCode(cornerRatios);
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h ^= shouldDrawLines ? 1231 : 1237;
        h *= 1000003;
        h ^= shouldDrawArea ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        // Arrays print their contents through Arrays.toString, but the two gradient lists use
        // List.toString, so their array elements print as type and identity hash rather than
        // values.
        return "BarColumnStyleValuesForRendering{areaColors=" + Arrays.toString(areaColors)
                + ", areaColorsBelowBaseline=" + Arrays.toString(areaColorsBelowBaseline)
                + ", areaColorGradients=" + Arrays.toString(areaColorGradients)
                + ", areaColorGradientsBelowBaseline=" + Arrays.toString(areaColorGradientsBelowBaseline)
                + ", lineColors=" + Arrays.toString(lineColors)
                + ", lineColorsBelowBaseline=" + Arrays.toString(lineColorsBelowBaseline)
                + ", lineWidths=" + Arrays.toString(lineWidths)
                + ", gradientStopsCounts=" + Arrays.toString(gradientStopsCounts)
                + ", gradientColors=" + gradientColors
                + ", gradientLocations=" + gradientLocations
                + ", gradientDirection=" + gradientDirection
                + ", cornerRatios=" + Arrays.toString(cornerRatios)
                + ", shouldDrawLines=" + shouldDrawLines
                + ", shouldDrawArea=" + shouldDrawArea + "}";
    }

    /**
     * A mutable builder: each setter stores its argument and returns this for chaining, and a
     * later call for the same property overwrites the earlier value.
     */
    static final class BarColumnStyleValuesBuilder extends BarColumnRenderInfo.Builder {

        private int[] areaColors;
        private int[] areaColorsBelowBaseline;
        private int[] areaColorGradients;
        private int[] areaColorGradientsBelowBaseline;
        private int[] lineColors;
        private int[] lineColorsBelowBaseline;
        private float[] lineWidths;
        private int[] gradientStopsCounts;
        private List<int[]> gradientColors;
        private List<float[]> gradientLocations;
        private float[] cornerRatios;
        /**
         * Boxed types let build tell an unset property apart from 0 or false, which a primitive
         * field would hold by default.
         */
        private Integer gradientDirection;
        private Boolean shouldDrawLines;
        private Boolean shouldDrawArea;

        /**
         * Passing null here leaves the property counted as missing by build.
         */
        @Override
        public BarColumnRenderInfo.Builder setAreaColors(int[] value) {
            this.areaColors = value;
            return this;
        }

        @Override
        public BarColumnRenderInfo.Builder setAreaColorsBelowBaseline(int[] value) {
            this.areaColorsBelowBaseline = value;
            return this;
        }

        @Override
        public BarColumnRenderInfo.Builder setAreaColorGradients(int[] value) {
            this.areaColorGradients = value;
            return this;
        }

        @Override
        public BarColumnRenderInfo.Builder setAreaColorGradientsBelowBaseline(int[] value) {
            this.areaColorGradientsBelowBaseline = value;
            return this;
        }

        @Override
        public BarColumnRenderInfo.Builder setLineColors(int[] value) {
            this.lineColors = value;
            return this;
        }

        @Override
        public BarColumnRenderInfo.Builder setLineColorsBelowBaseline(int[] value) {
            this.lineColorsBelowBaseline = value;
            return this;
        }

        @Override
        public BarColumnRenderInfo.Builder setLineWidths(float[] value) {
            this.lineWidths = value;
            return this;
        }

        @Override
        public BarColumnRenderInfo.Builder setGradientStopsCounts(int[] value) {
            this.gradientStopsCounts = value;
            return this;
        }

        @Override
        public BarColumnRenderInfo.Builder setGradientColors(List<int[]> value) {
            this.gradientColors = value;
            return this;
        }

        /**
         * The int is autoboxed, so any value, including 0, marks gradientDirection as set.
         */
        @Override
        public BarColumnRenderInfo.Builder setGradientDirection(int value) {
            this.gradientDirection = value;
            return this;
        }

        @Override
        public BarColumnRenderInfo.Builder setGradientLocations(List<float[]> value) {
            this.gradientLocations = value;
            return this;
        }

        @Override
        public BarColumnRenderInfo.Builder setCornerRatios(float[] value) {
            this.cornerRatios = value;
            return this;
        }

        /**
         * Any boolean, including false, marks the property as set.
         */
        @Override
        public BarColumnRenderInfo.Builder setShouldDrawLines(boolean value) {
            this.shouldDrawLines = value;
            return this;
        }

        @Override
        public BarColumnRenderInfo.Builder setShouldDrawArea(boolean value) {
            this.shouldDrawArea = value;
            return this;
        }

        /**
         * Collects the name of every unset property before failing, so one exception lists them
         * all. Example: with only areaColors and shouldDrawArea unset, the message is "Missing
         * required properties: areaColors shouldDrawArea".
         */
        @Override
        public BarColumnRenderInfo build() {
            // Each name is appended with a leading space, so the finished list reads as
            // space-separated after the colon.
            String missing = "";
            if (areaColors == null) {
                missing = missing + " areaColors";
            }
            if (areaColorsBelowBaseline == null) {
                missing = missing + " areaColorsBelowBaseline";
            }
            if (areaColorGradients == null) {
                missing = missing + " areaColorGradients";
            }
            if (areaColorGradientsBelowBaseline == null) {
                missing = missing + " areaColorGradientsBelowBaseline";
            }
            if (lineColors == null) {
                missing = missing + " lineColors";
            }
            if (lineColorsBelowBaseline == null) {
                missing = missing + " lineColorsBelowBaseline";
            }
            if (lineWidths == null) {
                missing = missing + " lineWidths";
            }
            if (gradientStopsCounts == null) {
                missing = missing + " gradientStopsCounts";
            }
            if (gradientColors == null) {
                missing = missing + " gradientColors";
            }
            if (gradientLocations == null) {
                missing = missing + " gradientLocations";
            }
            if (gradientDirection == null) {
                missing = missing + " gradientDirection";
            }
            if (cornerRatios == null) {
                missing = missing + " cornerRatios";
            }
            if (shouldDrawLines == null) {
                missing = missing + " shouldDrawLines";
            }
            if (shouldDrawArea == null) {
                missing = missing + " shouldDrawArea";
            }
            // An empty string here means every property was set.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The builder's arrays and lists are handed over as they are, so reusing or changing
            // them after build affects the built instance.
            return new BarColumnStyleValues(areaColors, areaColorsBelowBaseline, areaColorGradients,
                    areaColorGradientsBelowBaseline, lineColors, lineColorsBelowBaseline, lineWidths,
                    gradientStopsCounts, gradientColors, gradientLocations, gradientDirection, cornerRatios,
                    shouldDrawLines, shouldDrawArea);
        }
    }

}
