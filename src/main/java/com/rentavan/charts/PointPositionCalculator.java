/*
 * Converts a multi-value item's x through the x axis and its high and low through the y axis,
 * overriding the three value hooks of MultiValueDataPointFactory.
 */
package com.rentavan.charts;

class PointPositionCalculator extends MultiValueDataPointFactory {

    @Override
    double computeXValue(Data<?, ?> d, Axis<?, ?> xAxis, Axis<?, ?> yAxis) {
        return xAxis.convertPoint(d.getX());
    }

    @Override
    double computeHighValue(MultiValueData<?> d, Axis<?, ?> xAxis, Axis<?, ?> yAxis) {
        return yAxis.convertPoint(d.getHigh());
    }

    @Override
    double computeLowValue(MultiValueData<?> d, Axis<?, ?> xAxis, Axis<?, ?> yAxis) {
        return yAxis.convertPoint(d.getLow());
    }

}
