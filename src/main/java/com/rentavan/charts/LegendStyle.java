/*
 * Groups the legend's looks, each in a ValueHolder with its default. The public methods only read
 * the holders; none are set here, so changes come through the holders from package code. Title
 * text has its own typeface, colour and size holders, and also a separate TitleStyle.
 */
package com.rentavan.charts;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

/**
 * The style of the chart's legend: its box, its entries' symbols and text, and its title.
 */
public class LegendStyle {

    final ValueHolder<Integer> backgroundColor = new ValueHolder<Integer>(Color.TRANSPARENT);
    final ValueHolder<Integer> borderColor = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Float> borderWidth = new ValueHolder<Float>(1f);
    final ValueHolder<Float> cornerRadius = new ValueHolder<Float>(0f);
    final ValueHolder<Float> padding = new ValueHolder<Float>(20f);
    final ValueHolder<Typeface> textTypeface = new ValueHolder<Typeface>(Typeface.DEFAULT);
    final ValueHolder<Integer> textColor = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Float> textSize = new ValueHolder<Float>(16f);
    /**
     * Gravity flags are combined with bitwise OR: text is centred vertically and aligned left.
     */
    final ValueHolder<Integer> textAlignment = new ValueHolder<Integer>(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    final ValueHolder<Float> symbolWidth = new ValueHolder<Float>(15f);
    /**
     * By default each symbol is drawn on the left of its title.
     */
    final ValueHolder<Legend.SymbolAlignment> symbolAlignment = new ValueHolder<Legend.SymbolAlignment>(Legend.SymbolAlignment.LEFT);
    final ValueHolder<Float> symbolCornerRadius = new ValueHolder<Float>(0f);
    final ValueHolder<Boolean> symbolsShown = new ValueHolder<Boolean>(true);
    final ValueHolder<Float> rowVerticalMargin = new ValueHolder<Float>(15f);
    /**
     * Read through getSymbolLabelGap.
     */
    final ValueHolder<Float> labelGap = new ValueHolder<Float>(32f);
    final ValueHolder<Typeface> titleTypeface = new ValueHolder<Typeface>(Typeface.DEFAULT);
    final ValueHolder<Integer> titleTextColor = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Float> titleTextSize = new ValueHolder<Float>(16f);
    /**
     * No shown code links this object to the three title holders above.
     */
    final TitleStyle titleStyle = new TitleStyle();

    public boolean areSymbolsShown() {
        return symbolsShown.value;
    }

    public float getRowVerticalMargin() {
        return rowVerticalMargin.value;
    }

    public Legend.SymbolAlignment getSymbolAlignment() {
        return symbolAlignment.value;
    }

    public float getSymbolCornerRadius() {
        return symbolCornerRadius.value;
    }

    /**
     * The gap between a symbol and its title.
     */
    public float getSymbolLabelGap() {
        return labelGap.value;
    }

    public float getSymbolWidth() {
        return symbolWidth.value;
    }

    /**
     * The gravity of the entries' text.
     */
    public int getTextAlignment() {
        return textAlignment.value;
    }

    public int getTextColor() {
        return textColor.value;
    }

    public float getTextSize() {
        return textSize.value;
    }

    /**
     * Returns the entries' typeface, not titleTypeface.
     */
    public Typeface getTypeface() {
        return textTypeface.value;
    }
}
