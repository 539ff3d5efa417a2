/*
 * Draws a rectangle filled with one colour and outlined by a stroke one unit wide, scaled through
 * ViewLayoutUtils.scaleToInt.
 */
package com.rentavan.charts;

import android.graphics.drawable.GradientDrawable;

class BorderedSymbolDrawable extends GradientDrawable {

    BorderedSymbolDrawable(int fillColor, int strokeColor, float scale) {
        setShape(GradientDrawable.RECTANGLE);
        setColor(fillColor);
        setStroke(ViewLayoutUtils.scaleToInt(scale, 1f), strokeColor);
    }
}
