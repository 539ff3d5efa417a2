package com.rentavan.charts;

import android.graphics.PointF;

/**
 * A 2D vector for gesture maths: the distance between two touch points, a velocity or a scale.
 */
class VectorF extends PointF {

    VectorF(float x, float y) {
        super(x, y);
    }

    /**
     * The vector that leads from {@code from} to {@code to}.
     */
    static VectorF between(PointF from, PointF to) {
        return new VectorF(to.x - from.x, to.y - from.y);
    }

    /**
     * This vector with both components made non-negative.
     */
    VectorF abs() {
        return new VectorF(Math.abs(x), Math.abs(y));
    }

    PointF toPointF() {
        return new PointF(x, y);
    }
}
