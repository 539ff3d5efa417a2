/*
 * Wraps an angle into a range by repeatedly adding or subtracting 6.2831855 until it fits. The
 * helpers fix the range at [0, 6.2831855] or [-3.1415927, 3.1415927].
 */
package com.rentavan.charts;

final class AngleUtils
{
    static float wrapAngle(float a, float min, float max)
    {
        while (a < min) {
            a += 6.2831855F;
        }
        while (a > max) {
            a -= 6.2831855F;
        }
        return a;
    }

    static float normalizeAngleTo2Pi(float a)
    {
        return wrapAngle(a, 0, 6.2831855F);
    }

    static float normalizeAngleToPi(float a)
    {
       return wrapAngle(a, -3.1415927F, 3.1415927F);
    }
}
