/*
 * Decides from each side's clipping mode whether a tick's pixel ordinate lies past the axis
 * bounds.
 */
package com.rentavan.charts;

class TickMarkClipper {

    boolean isBeyondMax(final TickMark mark, Axis.Layout layout, Axis<?, ?> axis, double
            ordinateValue) {
        // TICKS_AND_LABELS_PERSIST tests the ordinate alone; the other two modes add half the
        // label extent, so maxBound 100, labelExtent 20 and ordinate 92 give 102, beyond. Other
        // modes never clip.
        switch (layout.maxClippingMode) {
            case TICKS_AND_LABELS_PERSIST:
                return ordinateValue > layout.maxBound;
            case TICKS_PERSIST:
            case NEITHER_PERSIST:
                return ordinateValue + layout.labelExtent * 0.5 > layout.maxBound;
            default:
                return false;
        }
    }

    boolean isBeyondMin(TickMark mark, Axis.Layout layout, Axis<?, ?> axis,
                        double ordinateValue) {
        // Mirror of isBeyondMax against minBound, subtracting half the label extent.
        switch (layout.minClippingMode) {
            case TICKS_AND_LABELS_PERSIST:
                return ordinateValue < layout.minBound;
            case TICKS_PERSIST:
            case NEITHER_PERSIST:
                return ordinateValue - layout.labelExtent * 0.5 < layout.minBound;
            default:
                return false;
        }
    }

    boolean keepsTick(TickMark tickMark, Axis.Layout layout, Axis<?, ?> axis,
                      boolean isBeyondMax, boolean isBeyondMin) {
        // True only when exactly one side was crossed and that side's mode is not TICKS_PERSIST;
        // both or neither gives false.
        if (isBeyondMin && !isBeyondMax) {
            return layout.minClippingMode != TickMark.ClippingMode.TICKS_PERSIST;
        }
        if (isBeyondMax && !isBeyondMin) {
            return layout.maxClippingMode != TickMark.ClippingMode.TICKS_PERSIST;
        }
        return false;
    }
}
