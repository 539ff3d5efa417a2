/*
 * Stores a rectangle as four edge coordinates that other code in the package can read and write
 * directly, with width and height derived from the edges.
 */
package com.rentavan.charts;

class MutableRect {

    double left    = 0;
    double top     = 0;
    double right   = 0;
    double bottom  = 0;

    void set(double left_A, double top_A, double right_A, double bottom_A) {
        left    = left_A;
        top     = top_A;
        right   = right_A;
        bottom  = bottom_A;
    }

    void offset(double dx, double dy) {
        left    += dx;
        top     += dy;
        right   += dx;
        bottom  += dy;
    }

    void moveTo(double newX, double newY) {
        // Right and bottom shift by the move delta before left and top are overwritten, which
        // keeps the size: moving (1,2,4,6) to (0,0) gives (0,0,3,4).
        right  += (newX - left);
        bottom += (newY - top);
        left    = newX;
        top     = newY;
    }

    double getWidth() {
        return right - left;
    }

    double getHeight() {
        return bottom - top;
    }
}
