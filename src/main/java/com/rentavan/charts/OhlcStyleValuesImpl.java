/*
 * Holds two colour arrays and two width arrays behind the getters of OhlcGeometry. Values can only
 * arrive through the nested Builder, since the constructor is private. build checks that all four
 * arrays were set, and the constructor then null-checks and stores them. equals, hashCode and
 * toString work from array contents rather than array identity.
 */
package com.rentavan.charts;

import java.util.Arrays;

final class OhlcStyleValuesImpl extends OhlcGeometry {

    /**
     * colors backs getFillColors and setFillColors; gradientColors backs getOutlineColors and
     * setOutlineColors.
     */
    private final int[] colors;
    private final int[] gradientColors;

    private final float[] trunkWidths;
    private final float[] armWidths;


    @Override
    float[] getTrunkWidths() {
        return trunkWidths;
    }

    @Override
    float[] getArmWidths() {
        return armWidths;
    }

    @Override
    int[] getFillColors() {
        return colors;
    }

    @Override
    int[] getOutlineColors() {
        return gradientColors;
    }




    /**
     * Accepts any OhlcGeometry, reading fields directly from another instance of this class and
     * calling the getters otherwise. Arrays.equals treats separate arrays with equal contents as
     * equal, and two empty arrays as equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OhlcGeometry) {
            OhlcGeometry that = (OhlcGeometry) o;
            return (Arrays.equals(this.colors, that instanceof OhlcStyleValuesImpl ? ((OhlcStyleValuesImpl) that).colors : that.getFillColors()))
                    && (Arrays.equals(this.gradientColors, that instanceof OhlcStyleValuesImpl ? ((OhlcStyleValuesImpl) that).gradientColors : that.getOutlineColors()))
                    && (Arrays.equals(this.trunkWidths, that instanceof OhlcStyleValuesImpl ? ((OhlcStyleValuesImpl) that).trunkWidths : that.getTrunkWidths()))
                    && (Arrays.equals(this.armWidths, that instanceof OhlcStyleValuesImpl ? ((OhlcStyleValuesImpl) that).armWidths : that.getArmWidths()));
        }
        return false;
    }

    /**
     * Runs four rounds of multiply by 1000003 then XOR with an array's content hash, in the order
     * equals checks them, so equal instances of this class hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (Arrays.hashCode(colors));
        h *= 1000003;
        h ^= (Arrays.hashCode(gradientColors));
        h *= 1000003;
        h ^= (Arrays.hashCode(trunkWidths));
        h *= 1000003;
        h ^= (Arrays.hashCode(armWidths));
        return h;
    }

    @Override
    public String toString() {
        return "OHLCStyleValuesForRendering{"
                + "colors=" + Arrays.toString(colors) + ", "
                + "gradientColors=" + Arrays.toString(gradientColors) + ", "
                + "trunkWidths=" + Arrays.toString(trunkWidths) + ", "
                + "armWidths=" + Arrays.toString(armWidths)
                + "}";
    }

    /**
     * Checks each array before storing it, so the NullPointerException names the first null one in
     * parameter order. Arrays are kept by reference.
     */
    private OhlcStyleValuesImpl(int[] colors, int[] gradientColors, float[] trunkWidths, float[] armWidths) {
        if (colors == null) {
            throw new NullPointerException("Null colors");
        }
        this.colors = colors;
        if (gradientColors == null) {
            throw new NullPointerException("Null gradientColors");
        }
        this.gradientColors = gradientColors;
        if (trunkWidths == null) {
            throw new NullPointerException("Null trunkWidths");
        }
        this.trunkWidths = trunkWidths;
        if (armWidths == null) {
            throw new NullPointerException("Null armWidths");
        }
        this.armWidths = armWidths;
    }
    /**
     * Each setter writes one field and returns this for chaining; a second call for the same array
     * replaces the first.
     */
    static final class Builder extends OhlcGeometry.Builder {
        private int[] colors;
        private int[] gradientColors;
        private float[] trunkWidths;
        private float[] armWidths;
        /**
         * Lists every unset array before throwing, for example "Missing required properties:
         * trunkWidths armWidths" when neither width array was set. Passing null to a setter counts
         * as unset.
         */
        @Override
        public OhlcGeometry build() {
            String missing = "";
            if (this.colors == null) {
                missing += " colors";
            }
            if (this.gradientColors == null) {
                missing += " gradientColors";
            }
            if (this.trunkWidths == null) {
                missing += " trunkWidths";
            }
            if (this.armWidths == null) {
                missing += " armWidths";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new OhlcStyleValuesImpl(
                    this.colors,
                    this.gradientColors,
                    this.trunkWidths,
                    this.armWidths);
        }
        @Override
        public OhlcGeometry.Builder setTrunkWidths(float[] trunkWidths) {
            this.trunkWidths = trunkWidths;
            return this;
        }
        @Override
        public OhlcGeometry.Builder setArmWidths(float[] armWidths) {
            this.armWidths = armWidths;
            return this;
        }
        @Override
        public OhlcGeometry.Builder setFillColors(int[] colors) {
            this.colors = colors;
            return this;
        }
        @Override
        public OhlcGeometry.Builder setOutlineColors(int[] gradientColors) {
            this.gradientColors = gradientColors;
            return this;
        }
    }
}
