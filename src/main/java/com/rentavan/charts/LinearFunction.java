/*
 * An immutable straight line y = slope * x + intercept. toString prints both coefficients in US
 * format; for example, slope 2 and intercept 1 give f(x) = 2.000000x + 1.000000.
 */
package com.rentavan.charts;

import java.util.Locale;

/* package */ class LinearFunction
{
    final double slope;
    final double intercept;

    LinearFunction(double slope, double intercept)
    {
        this.slope = slope;
        this.intercept = intercept;
    }

    double evaluate(double x)
    {
        return slope * x + intercept;
    }

    @Override
    public String toString()
    {
        return String.format(Locale.US, "f(x) = %fx + %f", slope, intercept);
    }
}
