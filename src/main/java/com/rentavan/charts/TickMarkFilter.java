/*
 * Hides a tick or label exactly when its own show flag is off.
 */
package com.rentavan.charts;

/**
 * Decides which tick marks and labels an axis hides.
 */
class TickMarkFilter {

    boolean shouldHideTick(TickMark tickMark, Axis.InternalProperties axisPropertiesInternal, Axis<?, ?> axis, double tickPixelPosition) {
        return !tickMark.showTick;
    }

    boolean shouldHideLabel(TickMark tickMark, Axis.InternalProperties axisPropertiesInternal, Axis<?, ?> axis, double tickPixelPosition) {
        return !tickMark.showLabel;
    }

    /**
     * True only when a flag is on and the matching show flag is off; with both flags false it is
     * always false.
     */
    boolean shouldHideTickWithFlags(TickMark tickMark, Axis.InternalProperties axisPropertiesInternal, Axis<?, ?> axis, boolean hideOverlappingTicks, boolean hideOverlappingLabels) {
        return (hideOverlappingTicks && !tickMark.showTick) || (hideOverlappingLabels && !tickMark.showLabel);
    }
}
