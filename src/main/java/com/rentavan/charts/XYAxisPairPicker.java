/*
 * Picks the x axis for x values and the y axis for high and low values.
 */
package com.rentavan.charts;

class XYAxisPairPicker extends DataPointSkipFilter {
    @Override
    Axis<?, ?> selectXAxis(Axis<?, ?> xAxis, Axis<?, ?> yAxis) {
        return xAxis;
    }

    @Override
    Axis<?, ?> selectHighLowAxis(Axis<?, ?> xAxis, Axis<?, ?> yAxis) {
        return yAxis;
    }
}
