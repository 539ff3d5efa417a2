/*
 * Sizes stick markers; the default treats the style's stick width as a fraction of the container,
 * so 0.25 of 40 gives 10, and reports a width only above zero.
 */
package com.rentavan.charts;

interface SeriesMarkerStyle {
    float scaleWidth(StickStyle style, float containerWidth);

    boolean hasWidth(StickStyle style);

    static SeriesMarkerStyle DEFAULT = new SeriesMarkerStyle() {
        @Override
        public float scaleWidth(StickStyle style, float containerWidth) {
            return style.getStickWidth() * containerWidth;
        }

        @Override
        public boolean hasWidth(StickStyle style) {
            return style.getStickWidth() > 0;
        }
    };
}
