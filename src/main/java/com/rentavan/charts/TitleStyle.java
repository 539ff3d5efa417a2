/*
 * Holds a title's colours, font, spacing and position, each in a ValueHolder. Setters write
 * through setValueMarkChanged; copyTitleStyle fills in the values of this style that are still
 * unchanged from another style, letting a title fall back to shared settings.
 */
package com.rentavan.charts;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * The style of a title: its text, background and spacing.
 */
public class TitleStyle {

    final ValueHolder<Integer> backgroundColor = new ValueHolder<Integer>(Color.TRANSPARENT);
    final ValueHolder<Integer> textColor = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Float> textSize = new ValueHolder<Float>(16f);
    final ValueHolder<Typeface> typeface = new ValueHolder<Typeface>(Typeface.DEFAULT);
    final ValueHolder<Float> margin = new ValueHolder<Float>(0f);
    final ValueHolder<Float> padding = new ValueHolder<Float>(0f);
    final ValueHolder<Float> titleSpacing = new ValueHolder<Float>(0f);
    final ValueHolder<Title.Position> position = new ValueHolder<Title.Position>(Title.Position.CENTER);

    /**
     * Takes every value of {@code style} that was not set on this style.
     */
    void copyTitleStyle(TitleStyle style) {
        // A null source leaves every value as it was.
        if (style == null) {
            return;
        }
        // If setBackgroundColor was called here first, this value stays; text colour, never set,
        // takes the source's.
        backgroundColor.setValueIfUnchanged(style.getBackgroundColor());
        textColor.setValueIfUnchanged(style.getTextColor());
        textSize.setValueIfUnchanged(style.getTextSize());
        typeface.setValueIfUnchanged(style.getTypeface());
        // margin, padding and titleSpacing are read straight from the source's holders.
        margin.setValueIfUnchanged(style.margin.value);
        padding.setValueIfUnchanged(style.padding.value);
        titleSpacing.setValueIfUnchanged(style.titleSpacing.value);
        position.setValueIfUnchanged(style.getPosition());
    }

    public int getBackgroundColor() {
        return backgroundColor.value;
    }

    public void setBackgroundColor(int color) {
        backgroundColor.setValueMarkChanged(color);
    }

    public int getTextColor() {
        return textColor.value;
    }

    public float getTextSize() {
        return textSize.value;
    }

    public Typeface getTypeface() {
        return typeface.value;
    }

    public Title.Position getPosition() {
        return position.value;
    }
}
