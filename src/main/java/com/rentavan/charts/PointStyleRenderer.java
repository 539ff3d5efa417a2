/*
 * Reads the colours and sizes for a point's inner and outer circles from a PointStyle, in three
 * variants. NONE draws nothing, SOLID uses the style's normal colours, and BELOW_BASELINE uses its
 * below-baseline colours. Sizes are diameters, computed as radius times pixelWidth times 2. A
 * circle counts as present only when its colour is non-zero and its size positive, so colour value
 * 0 or a zero radius hides it.
 */
package com.rentavan.charts;

interface PointStyleRenderer {
    /**
     * Gives zero for every colour and size and false for both presence checks, so a point using it
     * shows neither circle.
     */
    PointStyleRenderer NONE = new PointStyleRenderer() {
        @Override
        public int getInnerColor(PointStyle style) {
            return 0;
        }

        @Override
        public float getInnerSize(PointStyle style, float pixelWidth) {
            return 0;
        }

        @Override
        public int getOuterColor(PointStyle style) {
            return 0;
        }

        @Override
        public float getOuterSize(PointStyle style, float pixelWidth) {
            return 0;
        }

        @Override
        public boolean hasInner(PointStyle style, float pixelWidth) {
            return false;
        }

        @Override
        public boolean hasOuter(PointStyle style, float pixelWidth) {
            return false;
        }
    };
    PointStyleRenderer SOLID = new PointStyleRenderer() {
        @Override
        public int getInnerColor(PointStyle style) {
            return style.getInnerColor();
        }

        @Override
        public float getInnerSize(PointStyle style, float pixelWidth) {
            // Example: inner radius 3 with pixelWidth 2 gives a size of 12.
            return style.getInnerRadius() * pixelWidth * 2;
        }

        @Override
        public int getOuterColor(PointStyle style) {
            return style.getColor();
        }

        @Override
        public float getOuterSize(PointStyle style, float pixelWidth) {
            return style.getRadius() * pixelWidth * 2;
        }

        @Override
        public boolean hasInner(PointStyle style, float pixelWidth) {
            // A colour of 0 counts as absent even when the size is positive, and a zero or
            // negative size counts as absent whatever the colour.
            return getInnerColor(style) != 0 && getInnerSize(style, pixelWidth) > 0;
        }

        @Override
        public boolean hasOuter(PointStyle style, float pixelWidth) {
            return getOuterColor(style) != 0 && getOuterSize(style, pixelWidth) > 0;
        }
    };

    /**
     * Sizes match SOLID; only the colours differ, coming from the style's below-baseline getters.
     */
    PointStyleRenderer BELOW_BASELINE = new PointStyleRenderer() {
        @Override
        public int getInnerColor(PointStyle style) {
            return style.getInnerColorBelowBaseline();
        }

        @Override
        public float getInnerSize(PointStyle style, float pixelWidth) {
            return style.getInnerRadius() * pixelWidth * 2;
        }

        @Override
        public int getOuterColor(PointStyle style) {
            return style.getColorBelowBaseline();
        }

        @Override
        public float getOuterSize(PointStyle style, float pixelWidth) {
            return style.getRadius() * pixelWidth * 2;
        }

        @Override
        public boolean hasInner(PointStyle style, float pixelWidth) {
            // Because it tests the below-baseline colour, a style whose below-baseline inner
            // colour is 0 shows no inner circle here, even if its normal inner colour is set.
            return getInnerColor(style) != 0 && getInnerSize(style, pixelWidth) > 0;
        }

        @Override
        public boolean hasOuter(PointStyle style, float pixelWidth) {
            return getOuterColor(style) != 0 && getOuterSize(style, pixelWidth) > 0;
        }
    };

    float getInnerSize(PointStyle style, float pixelWidth);

    int getInnerColor(PointStyle style);

    float getOuterSize(PointStyle style, float pixelWidth);

    int getOuterColor(PointStyle style);

    boolean hasInner(PointStyle style, float pixelWidth);

    boolean hasOuter(PointStyle style, float pixelWidth);
}
