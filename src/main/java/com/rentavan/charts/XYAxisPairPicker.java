package com.rentavan.charts;

class XYAxisPairPicker extends DataPointSkipFilter {
    /**
     * The first axis is always x and the second always y.
     */
    @Override
    Axis<?, ?> pickFirst(Axis<?, ?> xAxis, Axis<?, ?> yAxis) {
        return xAxis;
    }

    @Override
    Axis<?, ?> pickSecond(Axis<?, ?> xAxis, Axis<?, ?> yAxis) {
        return yAxis;
    }
}
