/*
 * Holds the marker settings as ValueHolders: whether points show (off by default), outer and inner
 * colours above and below the baseline, both radii, outline thickness and an optional texture. The
 * setters store through setValueMarkChanged and, unlike PieDonutSeriesStyle's setters, send no
 * style-changed notification.
 */
package com.rentavan.charts;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * The style of the markers drawn at a series' data points: an outer disc and an inner disc, in
 * one set of colours above the baseline and another below it.
 */
public class PointStyle {

    final ValueHolder<Boolean> pointsShown = new ValueHolder<Boolean>(false);
    final ValueHolder<Integer> color = new ValueHolder<Integer>(Color.BLACK);
    /**
     * The below-baseline colours default to the same as those above, so the markers match on both
     * sides until one is changed.
     */
    final ValueHolder<Integer> colorBelow = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Integer> innerColor = new ValueHolder<Integer>(Color.WHITE);
    final ValueHolder<Integer> innerColorBelow = new ValueHolder<Integer>(Color.WHITE);
    final ValueHolder<Float> radius = new ValueHolder<Float>(5f);
    /**
     * With the defaults, an inner radius of 3 inside an outer radius of 5 leaves a ring 2 units
     * wide in the outer colour.
     */
    final ValueHolder<Float> innerRadius = new ValueHolder<Float>(3f);
    final ValueHolder<Float> outlineThickness = new ValueHolder<Float>(0f);
    final ValueHolder<Drawable> texture = new ValueHolder<Drawable>(null);

    public boolean arePointsShown() {
        return pointsShown.value;
    }

    public int getColor() {
        return color.value;
    }

    public void setColor(int color) {
        this.color.setValueMarkChanged(color);
    }

    public int getColorBelowBaseline() {
        return colorBelow.value;
    }

    public int getInnerColor() {
        return innerColor.value;
    }

    public int getInnerColorBelowBaseline() {
        return innerColorBelow.value;
    }

    public float getRadius() {
        return radius.value;
    }

    public void setRadius(float radius) {
        this.radius.setValueMarkChanged(radius);
    }

    public float getInnerRadius() {
        return innerRadius.value;
    }

    public void setOutlineThickness(float thickness) {
        outlineThickness.setValueMarkChanged(thickness);
    }
}
