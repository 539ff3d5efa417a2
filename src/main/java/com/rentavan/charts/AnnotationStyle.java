package com.rentavan.charts;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Four style values with these defaults: black text, size 12, null typeface and transparent
 * background.
 */
public class AnnotationStyle {

    final ValueHolder<Integer> textColor           = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Float>   textSize            = new ValueHolder<Float>(12f);
    /**
     * Null is the default, so getTypeface can return null and callers must allow for that.
     */
    final ValueHolder<Typeface> typeface           = new ValueHolder<Typeface>(null);
    final ValueHolder<Integer>  backgroundColor    = new ValueHolder<Integer>(Color.TRANSPARENT);

    /**
     * Set style properties using the specified style object.
     * @param style     The style object from which to copy the properties.
     */
    void copyFrom(AnnotationStyle style) {
        // A null source leaves every value unchanged instead of throwing.
        if (style == null) {
            return; // nothing to do
        }

        // Values are copied through applyValue, while the public setters use setValue.
        backgroundColor.setValueIfUnchanged(style.getBackgroundColor());
        textColor.setValueIfUnchanged(style.getTextColor());
        textSize.setValueIfUnchanged(style.getTextSize());
        typeface.setValueIfUnchanged(style.getTypeface());
    }

    /**
     * Returns the background color (ARGB) of the {@link Annotation}.
     * @return  background color (ARGB) of the annotation
     */
    public int getBackgroundColor() {
        return backgroundColor.value;
    }

    /**
     * Returns the color (ARGB) of the annotation's text.
     * @return  The color of the annotation's text.
     */
    public int getTextColor() {
        return textColor.value;
    }

    /**
     * Returns the size of the annotation's text.
     * @return  The size of the annotation's text.
     */
    public float getTextSize() {
        return textSize.value;
    }

    /**
     * Returns the {@link Typeface} used for the annotation's text.
     * @return  The \c Typeface used for the annotation's text.
     */
    public Typeface getTypeface() {
        return typeface.value;
    }

    /**
     * Sets the background color (ARGB) of the Annotation.
     * @param backgroundColor Background color (ARGB) of the Annotation.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor.setValueMarkChanged(backgroundColor);
    }

    /**
     * Sets the color (ARGB) of the annotation's text.
     * @param textColor The color (ARGB) of the annotation's text.
     */
    public void setTextColor(int textColor) {
        this.textColor.setValueMarkChanged(textColor);
    }

    /**
     * Sets the size of the annotation's text. Default is 12.
     * @param textSize The size of the annotation's text.
     */
    public void setTextSize(float textSize) {
        this.textSize.setValueMarkChanged(textSize);
    }

    /**
     * Sets the \c Typeface used for the annotation's text.
     * @param typeface The typeface to use for the annotation's text.
     */
    public void setTypeface(Typeface typeface) {
        this.typeface.setValueMarkChanged(typeface);
    }

}
