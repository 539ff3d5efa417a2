package com.rentavan.charts;

/**
 * Works out how far the plot area is inset from an edge of the chart to make room for the axes
 * drawn on that edge.
 */
final class AxisInsetCalculator {

    private AxisInsetCalculator() {
    }

    static int calculateInset(AxisCollection axes, Axis.Position position) {
        int inset = 0;
        for (Axis<?, ?> axis : axes.axes) {
            if (axis.position == position) {
                inset += axis.thickness;
            }
        }
        return inset;
    }
}
