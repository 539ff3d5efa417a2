/*
 * Holds one fixed set of candlestick render values, six arrays and two flags, behind the getters
 * of CandlestickRenderData. Values can only arrive through the nested Builder, because the
 * constructor is private. Its setters fill the builder's fields, and build refuses to go on until
 * all eight are set. The constructor then null-checks the arrays and stores them as given. equals,
 * hashCode and toString work from array contents rather than array identity.
 */
package com.rentavan.charts;

import java.util.Arrays;

final class CandlestickStyleValuesImpl extends CandlestickRenderData {

    /**
     * Filled by setColors and returned by getOpenIndices; the next three pair the same way:
     * gradientColors with getCloseIndices, outlineColors with getHighIndices, stickColors with
     * getLowIndices, each set by its same-named setter.
     */
    private final int[] colors;
    private final int[] gradientColors;
    private final int[] outlineColors;
    private final int[] stickColors;

    /**
     * outlineWidths is returned by getOpenWidths and stickWidths by getCloseWidths.
     */
    private final float[] outlineWidths;
    private final float[] stickWidths;

    /**
     * shouldDrawOutlines is returned by isFillVisible and shouldDrawSticks by isLineVisible.
     */
    private final boolean shouldDrawOutlines;
    private final boolean shouldDrawSticks;


    @Override
    int[] getOpenIndices() {
        return colors;
    }

    @Override
    int[] getCloseIndices() {
        return gradientColors;
    }

    @Override
    int[] getHighIndices() {
        return outlineColors;
    }

    @Override
    int[] getLowIndices() {
        return stickColors;
    }

    @Override
    float[] getOpenWidths() {
        return outlineWidths;
    }

    @Override
    float[] getCloseWidths() {
        return stickWidths;
    }

    @Override
    boolean isFillVisible() {
        return shouldDrawOutlines;
    }

    @Override
    boolean isLineVisible() {
        return shouldDrawSticks;
    }



    /**
     * Accepts any CandlestickRenderData, not only this class. For another instance of this class
     * it reads the fields directly, otherwise it calls the getters. Arrays are compared element by
     * element with Arrays.equals, so two separate arrays holding [1, 2] match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CandlestickRenderData) {
            CandlestickRenderData that = (CandlestickRenderData) o;
            return (Arrays.equals(this.colors, that instanceof CandlestickStyleValuesImpl ? ((CandlestickStyleValuesImpl) that).colors : that.getOpenIndices()))
                    && (Arrays.equals(this.gradientColors, that instanceof CandlestickStyleValuesImpl ? ((CandlestickStyleValuesImpl) that).gradientColors : that.getCloseIndices()))
                    && (Arrays.equals(this.outlineColors, that instanceof CandlestickStyleValuesImpl ? ((CandlestickStyleValuesImpl) that).outlineColors : that.getHighIndices()))
                    && (Arrays.equals(this.stickColors, that instanceof CandlestickStyleValuesImpl ? ((CandlestickStyleValuesImpl) that).stickColors : that.getLowIndices()))
                    && (Arrays.equals(this.outlineWidths, that instanceof CandlestickStyleValuesImpl ? ((CandlestickStyleValuesImpl) that).outlineWidths : that.getOpenWidths()))
                    && (Arrays.equals(this.stickWidths, that instanceof CandlestickStyleValuesImpl ? ((CandlestickStyleValuesImpl) that).stickWidths : that.getCloseWidths()))
                    && (this.shouldDrawOutlines == that.isFillVisible())
                    && (this.shouldDrawSticks == that.isLineVisible());
        }
        return false;
    }

    /**
     * Folds each property into h in the order equals checks them: multiply by 1000003, then XOR in
     * that property's hash. Starting from 1, the first round gives 1000003 before colors is mixed
     * in, and int overflow simply wraps. Booleans add 1231 for true and 1237 for false, the values
     * Boolean.hashCode uses. Two equal instances of this class therefore hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (Arrays.hashCode(colors));
        h *= 1000003;
        h ^= (Arrays.hashCode(gradientColors));
        h *= 1000003;
        h ^= (Arrays.hashCode(outlineColors));
        h *= 1000003;
        h ^= (Arrays.hashCode(stickColors));
        h *= 1000003;
        h ^= (Arrays.hashCode(outlineWidths));
        h *= 1000003;
        h ^= (Arrays.hashCode(stickWidths));
        h *= 1000003;
        h ^= (this.shouldDrawOutlines ? 1231 : 1237);
        h *= 1000003;
        h ^= (this.shouldDrawSticks ? 1231 : 1237);
        return h;
    }

    /**
     * Labels values with field names, not getter names, and prints array contents, for example
     * colors=[1, 2].
     */
    @Override
    public String toString() {
        return "CandlestickStyleValuesForRendering{"
                + "colors=" + Arrays.toString(colors) + ", "
                + "gradientColors=" + Arrays.toString(gradientColors) + ", "
                + "outlineColors=" + Arrays.toString(outlineColors) + ", "
                + "stickColors=" + Arrays.toString(stickColors) + ", "
                + "outlineWidths=" + Arrays.toString(outlineWidths) + ", "
                + "stickWidths=" + Arrays.toString(stickWidths) + ", "
                + "shouldDrawOutlines=" + shouldDrawOutlines + ", "
                + "shouldDrawSticks=" + shouldDrawSticks
                + "}";
    }

    /**
     * Each array is checked just before it is stored, in parameter order, so the
     * NullPointerException names the first null one and no later field is reached. The arrays are
     * kept by reference, not copied. The flags are primitives and need no check.
     */
    private CandlestickStyleValuesImpl(int[] colors, int[] gradientColors, int[] outlineColors,
                                       int[] stickColors, float[] outlineWidths, float[] stickWidths,
                                       boolean shouldDrawOutlines, boolean shouldDrawSticks) {
        if (colors == null) {
            throw new NullPointerException("Null colors");
        }
        this.colors = colors;
        if (gradientColors == null) {
            throw new NullPointerException("Null gradientColors");
        }
        this.gradientColors = gradientColors;
        if (outlineColors == null) {
            throw new NullPointerException("Null outlineColors");
        }
        this.outlineColors = outlineColors;
        if (stickColors == null) {
            throw new NullPointerException("Null stickColors");
        }
        this.stickColors = stickColors;
        if (outlineWidths == null) {
            throw new NullPointerException("Null outlineWidths");
        }
        this.outlineWidths = outlineWidths;
        if (stickWidths == null) {
            throw new NullPointerException("Null stickWidths");
        }
        this.stickWidths = stickWidths;
        this.shouldDrawOutlines = shouldDrawOutlines;
        this.shouldDrawSticks = shouldDrawSticks;
    }

    /**
     * The flags are held as Boolean so that null can mean not yet set. Each setter writes one
     * field and returns this for chaining, and a second call for the same property replaces the
     * first value.
     */
    static final class Builder extends CandlestickRenderData.Builder {
        private int[] colors;
        private int[] gradientColors;
        private int[] outlineColors;
        private int[] stickColors;
        private float[] outlineWidths;
        private float[] stickWidths;
        private Boolean shouldDrawOutlines;
        private Boolean shouldDrawSticks;
        /**
         * Collects the name of every unset property before failing, so a single exception lists
         * them all. With only colors and shouldDrawSticks unset, the message reads "Missing
         * required properties: colors shouldDrawSticks". Passing null to an array setter counts as
         * unset.
         */
        @Override
        public CandlestickRenderData build() {
            String missing = "";
            if (this.colors == null) {
                missing += " colors";
            }
            if (this.gradientColors == null) {
                missing += " gradientColors";
            }
            if (this.outlineColors == null) {
                missing += " outlineColors";
            }
            if (this.stickColors == null) {
                missing += " stickColors";
            }
            if (this.outlineWidths == null) {
                missing += " outlineWidths";
            }
            if (this.stickWidths == null) {
                missing += " stickWidths";
            }
            if (this.shouldDrawOutlines == null) {
                missing += " shouldDrawOutlines";
            }
            if (this.shouldDrawSticks == null) {
                missing += " shouldDrawSticks";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The two Boolean fields are unboxed here only after both were found non-null.
            return new CandlestickStyleValuesImpl(
                    this.colors,
                    this.gradientColors,
                    this.outlineColors,
                    this.stickColors,
                    this.outlineWidths,
                    this.stickWidths,
                    this.shouldDrawOutlines,
                    this.shouldDrawSticks);
        }
        @Override
        public CandlestickRenderData.Builder setColors(int[] colors) {
            this.colors = colors;
            return this;
        }
        @Override
        public CandlestickRenderData.Builder setGradientColors(int[] gradientColors) {
            this.gradientColors = gradientColors;
            return this;
        }
        @Override
        public CandlestickRenderData.Builder setOutlineColors(int[] outlineColors) {
            this.outlineColors = outlineColors;
            return this;
        }
        @Override
        public CandlestickRenderData.Builder setStickColors(int[] stickColors) {
            this.stickColors = stickColors;
            return this;
        }
        @Override
        public CandlestickRenderData.Builder setOutlineWidths(float[] outlineWidths) {
            this.outlineWidths = outlineWidths;
            return this;
        }
        @Override
        public CandlestickRenderData.Builder setStickWidths(float[] stickWidths) {
            this.stickWidths = stickWidths;
            return this;
        }
        @Override
        public CandlestickRenderData.Builder setShouldDrawOutlines(boolean shouldDrawOutlines) {
            this.shouldDrawOutlines = shouldDrawOutlines;
            return this;
        }
        @Override
        public CandlestickRenderData.Builder setShouldDrawSticks(boolean shouldDrawSticks) {
            this.shouldDrawSticks = shouldDrawSticks;
            return this;
        }
    }
}
