/*
 * Converts band data points with the axes swapped: the high and low values go through the x axis,
 * and the point's x value goes through the y axis.
 */
package com.rentavan.charts;

class DataPointConverter3 extends MultiValueDataPointFactory {

    @Override
    double computeHighValue(MultiValueData<?> datum,
             Axis<?, ?> xAxis, Axis<?, ?> yAxis) {
        return xAxis.convertPoint(datum.getHigh());
    }

    @Override
    double computeLowValue(MultiValueData<?> datum,
             Axis<?, ?> xAxis, Axis<?, ?> yAxis) {
        return xAxis.convertPoint(datum.getLow());
    }

    @Override
    double computeXValue(Data<?, ?> datum,
             Axis<?, ?> xAxis, Axis<?, ?> yAxis) {
        return yAxis.convertPoint(datum.getX());
    }

}
