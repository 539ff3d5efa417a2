package com.rentavan.charts;

/**
 * Tick mark filter that also hides ticks beyond the maximum of the axis's tick mark range.
 */
/* package */ class AxisTickMarkFilter extends TickMarkFilter {

    /**
     * Only the maximum of tickMarkRange is checked here, and ticks below its minimum are left to
     * the base filter. The limit check runs first, so the base filter is not consulted for ticks
     * past the maximum.
     */
    @Override
    boolean shouldHideTick(TickMark tickMark, Axis.InternalProperties axisPropertiesInternal, Axis<?, ?> axis, double tickPixelPosition) {
        // Either tick is beyond limits of the tickmarks range
        return isBeyondLimit(tickMark.value, axis.tickMarkRange.maxValue, 0) ||
                // Or the base filter hides it
                super.shouldHideTick(tickMark, axisPropertiesInternal, axis, tickPixelPosition);
    }

    @Override
    boolean shouldHideLabel(TickMark tickMark, Axis.InternalProperties axisPropertiesInternal, Axis<?, ?> axis, double tickPixelPosition) {
        // Either label is beyond limits of the tickmarks range
        return isBeyondLimit(tickMark.value, axis.tickMarkRange.maxValue, 0) ||
                // Or the base filter hides it
                super.shouldHideLabel(tickMark, axisPropertiesInternal, axis, tickPixelPosition);
    }

    @Override
    boolean shouldHideTickWithFlags(TickMark tickMark, Axis.InternalProperties axisPropertiesInternal, Axis<?, ?> axis, boolean hideOverlappingTicks, boolean hideOverlappingLabels) {
        // Hide tick beyond the bounds of the tickmarks range
        return isBeyondLimit(tickMark.value, axis.tickMarkRange.maxValue, 0) ||
                // Or the base filter hides it
                super.shouldHideTickWithFlags(tickMark, axisPropertiesInternal, axis, hideOverlappingTicks, hideOverlappingLabels);
    }

    /**
     * The comparison is strict, so a tick exactly on the limit is kept. Callers pass zero
     * tolerance: with a max of 100, a tick at 100 stays and one at 100.5 is hidden.
     */
    private boolean isBeyondLimit(double val, double limit, double allowableError) {
        return val > (limit + allowableError);
    }

}
