/*
 * A GradientDrawable subclass with an empty constructor, so it keeps the GradientDrawable
 * defaults.
 */
package com.rentavan.charts;

import android.graphics.drawable.GradientDrawable;

class PlainShapeDrawable extends GradientDrawable {

    public PlainShapeDrawable() {
    }
}
