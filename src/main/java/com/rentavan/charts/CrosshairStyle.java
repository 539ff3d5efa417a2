/*
 * Default look of the crosshair lines and tooltip, each value held in a ValueHolder; four of them
 * have public getters and the rest are read through the package-private fields, as Crosshair does
 * with crosshairPadding.
 */
package com.rentavan.charts;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * The style of the crosshair: its lines and its tooltip.
 */
public class CrosshairStyle {

    final ValueHolder<Integer> lineColor = new ValueHolder<Integer>(Color.BLACK);
    /**
     * Crosshair.draw multiplies this by the display density, so a width of 1 becomes 2 pixels at
     * density 2.
     */
    final ValueHolder<Float> lineWidth = new ValueHolder<Float>(1f);
    /**
     * Crosshair.layout scales this by density too and keeps the tooltip this far right of and
     * above the crosshair point.
     */
    final ValueHolder<Float> crosshairPadding = new ValueHolder<Float>(5f);
    final ValueHolder<Integer> tooltipTextColor = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Float> tooltipTextSize = new ValueHolder<Float>(16f);
    final ValueHolder<Typeface> tooltipTypeface = new ValueHolder<Typeface>(Typeface.DEFAULT);
    final ValueHolder<Integer> tooltipLabelBackgroundColor = new ValueHolder<Integer>(Color.TRANSPARENT);
    final ValueHolder<Integer> tooltipBackgroundColor = new ValueHolder<Integer>(Color.WHITE);
    final ValueHolder<Float> tooltipCornerRadius = new ValueHolder<Float>(0f);
    final ValueHolder<Float> tooltipBorderWidth = new ValueHolder<Float>(1f);
    final ValueHolder<Integer> tooltipBorderColor = new ValueHolder<Integer>(Color.BLACK);

    public int getLineColor() {
        return lineColor.value;
    }

    public float getLineWidth() {
        return lineWidth.value;
    }

    public float getTooltipTextSize() {
        return tooltipTextSize.value;
    }

    public Typeface getTooltipTypeface() {
        return tooltipTypeface.value;
    }
}
