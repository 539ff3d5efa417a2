/*
 * Swaps axes: the y axis is chosen as x axis, and the x axis for high and low values.
 */
package com.rentavan.charts;

class StackingAxisSelector extends DataPointSkipFilter {

    @Override
    Axis<?, ?> selectXAxis(Axis<?, ?> xAxis, Axis<?, ?> yAxis) {
        return yAxis;
    }

    @Override
    Axis<?, ?> selectHighLowAxis(Axis<?, ?> xAxis, Axis<?, ?> yAxis) {
        return xAxis;
    }
}
