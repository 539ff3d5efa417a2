/*
 * Picks which of a style's four area colours a fill uses, through three stateless shared
 * selectors. forFillStyle maps a gradient fill to ALL_COLORS, a flat fill to SOLID_COLORS and any
 * other fill style to NO_COLORS. Callers then read colours through the selector, and hasAnyColor
 * reports whether any of them is other than Color.TRANSPARENT.
 */
package com.rentavan.charts;

import android.graphics.Color;

interface AreaColorSelector {

    int areaColor(AreaColorStyle style);

    int areaColorBelowBaseline(AreaColorStyle style);

    int areaColorGradient(AreaColorStyle style);

    int areaColorGradientBelowBaseline(AreaColorStyle style);

    boolean hasAnyColor(AreaColorStyle style);

    /**
     * Passes every colour through unchanged, so hasAnyColor is true when any of the four is not
     * Color.TRANSPARENT.
     */
    public static final AreaColorSelector ALL_COLORS = new AreaColorSelector() {
        @Override
        public boolean hasAnyColor(AreaColorStyle style) {
            return areaColor(style) != Color.TRANSPARENT ||
                   areaColorBelowBaseline(style) != Color.TRANSPARENT ||
                   areaColorGradient(style) != Color.TRANSPARENT ||
                   areaColorGradientBelowBaseline(style) != Color.TRANSPARENT;
        }

        @Override
        public int areaColor(AreaColorStyle style) {
            return style.getAreaColor();
        }

        @Override
        public int areaColorBelowBaseline(AreaColorStyle style) {
            return style.getAreaColorBelowBaseline();
        }

        @Override
        public int areaColorGradient(AreaColorStyle style) {
            return style.getAreaColorGradient();
        }

        @Override
        public int areaColorGradientBelowBaseline(AreaColorStyle style) {
            return style.getAreaColorGradientBelowBaseline();
        }
    };

    /**
     * Replaces each gradient colour with its flat counterpart, so a gradient drawn with these
     * colours starts and ends at the same colour on each side of the baseline.
     */
    public static final AreaColorSelector SOLID_COLORS = new AreaColorSelector() {
        @Override
        public boolean hasAnyColor(AreaColorStyle style) {
            // Only the two flat colours are tested, since the gradient methods here return those
            // same two values.
            return areaColor(style) != Color.TRANSPARENT || areaColorBelowBaseline(style) != Color.TRANSPARENT;
        }

        @Override
        public int areaColor(AreaColorStyle style) {
            return style.getAreaColor();
        }

        @Override
        public int areaColorBelowBaseline(AreaColorStyle style) {
            return style.getAreaColorBelowBaseline();
        }

        @Override
        public int areaColorGradient(AreaColorStyle style) {
            return style.getAreaColor();
        }

        @Override
        public int areaColorGradientBelowBaseline(AreaColorStyle style) {
            return style.getAreaColorBelowBaseline();
        }
    };

    /**
     * Reports every colour as Color.TRANSPARENT whatever the style holds, and hasAnyColor is
     * always false.
     */
    public static final AreaColorSelector NO_COLORS = new AreaColorSelector() {
        @Override
        public int areaColor(AreaColorStyle style) {
            return Color.TRANSPARENT;
        }

        @Override
        public int areaColorBelowBaseline(AreaColorStyle style) {
            return Color.TRANSPARENT;
        }

        @Override
        public int areaColorGradient(AreaColorStyle style) {
            return Color.TRANSPARENT;
        }

        @Override
        public int areaColorGradientBelowBaseline(AreaColorStyle style) {
            return Color.TRANSPARENT;
        }

        @Override
        public boolean hasAnyColor(AreaColorStyle style) {
            return false;
        }
    };

    /**
     * The colours a fill style draws its area with: both area colours and both gradient colours
     * for a gradient, the area colours for a flat fill, and none without a fill.
     */
    static AreaColorSelector forFillStyle(SeriesStyle.FillStyle fillStyle) {
        // Any fill style other than GRADIENT and FLAT falls to NO_COLORS; a null fillStyle makes
        // the enum switch throw NullPointerException.
        switch (fillStyle) {
            case GRADIENT:
                return ALL_COLORS;
            case FLAT:
                return SOLID_COLORS;
            default:
                return NO_COLORS;
        }
    }
}
