/*
 * Holds the tick and label settings that TickMark reads when laying out and drawing, each in a
 * ValueHolder that setters write through setValueMarkChanged and getters read by value. Sizes are
 * scaled by the axis density at layout time.
 */
package com.rentavan.charts;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * The style of an axis' tick marks and their labels. Sizes are in density-independent pixels.
 */
public class TickStyle {

    /**
     * Package-visible so code in this package can reach each holder itself, not only its value.
     */
    final ValueHolder<Boolean> labelsShown = new ValueHolder<Boolean>(true);
    final ValueHolder<Boolean> majorTicksShown = new ValueHolder<Boolean>(true);
    final ValueHolder<Boolean> minorTicksShown = new ValueHolder<Boolean>(false);
    final ValueHolder<TickMark.Orientation> labelOrientation = new ValueHolder<TickMark.Orientation>(TickMark.Orientation.HORIZONTAL);
    /**
     * Space between the tick's end and its label, rounded up to whole pixels after scaling.
     */
    final ValueHolder<Float> tickGap = new ValueHolder<Float>(5f);
    /**
     * TickMark uses the full length for major ticks and half for minor ones: 10 at density 1.5
     * gives 15 px and ceil(7.5) = 8 px.
     */
    final ValueHolder<Float> tickLength = new ValueHolder<Float>(10f);
    final ValueHolder<Typeface> labelTypeface = new ValueHolder<Typeface>(Typeface.DEFAULT);
    final ValueHolder<Float> labelTextSize = new ValueHolder<Float>(16f);
    final ValueHolder<Integer> tickLabelColor = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Integer> tickLabelBackgroundColor = new ValueHolder<Integer>(Color.TRANSPARENT);
    final ValueHolder<Integer> lineColor = new ValueHolder<Integer>(Color.BLACK);
    /**
     * TickMark rounds the scaled width up and never uses less than one pixel.
     */
    final ValueHolder<Float> lineWidth = new ValueHolder<Float>(1f);

    public void setLabelColor(int color) {
        tickLabelColor.setValueMarkChanged(color);
    }

    public int getLabelColor() {
        return tickLabelColor.value;
    }

    public void setLabelTextSize(float size) {
        labelTextSize.setValueMarkChanged(size);
    }

    public float getLabelTextSize() {
        return labelTextSize.value;
    }

    public Typeface getLabelTypeface() {
        return labelTypeface.value;
    }

    public void setLineLength(float length) {
        tickLength.setValueMarkChanged(length);
    }

    public float getLineLength() {
        return tickLength.value;
    }

    public void setMajorTicksShown(boolean shown) {
        majorTicksShown.setValueMarkChanged(shown);
    }

    public boolean areMajorTicksShown() {
        return majorTicksShown.value;
    }

    public void setMinorTicksShown(boolean shown) {
        minorTicksShown.setValueMarkChanged(shown);
    }

    public boolean areMinorTicksShown() {
        return minorTicksShown.value;
    }

    public boolean areLabelsShown() {
        return labelsShown.value;
    }

    public void setTickGap(float gap) {
        tickGap.setValueMarkChanged(gap);
    }

    public float getTickGap() {
        return tickGap.value;
    }

    public int getLineColor() {
        return lineColor.value;
    }

    public float getLineWidth() {
        return lineWidth.value;
    }
}
