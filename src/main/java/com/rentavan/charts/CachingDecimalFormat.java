package com.rentavan.charts;

import java.text.DecimalFormat;

/**
 * @exclude
 *
 * A {@link DecimalFormat} that caches its formatted text until the exponent or the fraction
 * digits change.
 * Like {@link DecimalFormat} it is not thread safe and should not be used by multiple threads.
 */
class CachingDecimalFormat extends DecimalFormat
{
    private static final long serialVersionUID = 5745069603170376668L;

    private int exponent; // for comparison and maintaining scaled exponent
    private int minFractionDigits = -1;
    private double scale = -1.0; // we hold this to check if we need to reformat

    private String cachedText; // for format caching
    private int cachedDigits;
    private double cachedValue;

    /**
     * The scale is recomputed only when the exponent changes; e = 2 gives -100.0.
     */
    void setExponent(int e)
    {
        if (e != exponent)
        {
            exponent = e;
            scale = -Math.pow(10.0d, e);
        }
    }

    /**
     * Returns true only when the digit count changes; m = 1 allows one to three fraction digits.
     */
    boolean setFractionDigits(int m)
    {
        boolean labelChanged = false;
        if (m != minFractionDigits)
        {
            minFractionDigits = m;
            super.setMinimumFractionDigits(minFractionDigits);
            super.setMaximumFractionDigits(minFractionDigits + 2);
            labelChanged = true;
        }

        return labelChanged;
    }

    /**
     * Reformats only when the scale or the digit count differs from the cached pair; otherwise the
     * cached text is returned.
     */
    String formatValue()
    {
        double theScale = scale;
        if ((theScale != cachedValue) || (minFractionDigits != cachedDigits))
        {
            cachedText = super.format(theScale);
            cachedValue = scale;
            cachedDigits = minFractionDigits;
        }

        return cachedText;
    }

}
