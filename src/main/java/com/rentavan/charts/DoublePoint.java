package com.rentavan.charts;

/**
 * Holder for a two-dimensional double precision point coordinate.
 */
class DoublePoint {

    double x, y;

    /**
     * Shared and mutable, so writing to ZERO changes it for every user.
     */
    static DoublePoint ZERO = new DoublePoint();

    public DoublePoint() {
        this.x = 0;
        this.y = 0;
    }

    public DoublePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
