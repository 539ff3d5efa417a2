package com.rentavan.charts;

/**
 * A slice of a pie or donut: its value, the angles it spans, its label and how far it sticks
 * out.
 */
class PieDonutSlice extends InternalDataPoint {

    float startAngle;
    float endAngle;
    String label;
    float protrusion;

    PieDonutSlice(double x, double y) {
        super(x, y);
    }
}
