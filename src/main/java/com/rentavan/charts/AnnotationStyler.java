/*
 * Applies an annotation's style to its view through three shared strategies. FULL sets background,
 * text colour, text size and typeface. BACKGROUND_ONLY sets only the background. NONE leaves the
 * view untouched. The two strategies that style return early when the annotation has no style.
 */
package com.rentavan.charts;

import android.widget.TextView;

abstract class AnnotationStyler
{
    abstract void applyStyle(Annotation annotation);

    static AnnotationStyler FULL = new AnnotationStyler()
    {
        @Override
        void applyStyle(Annotation annotation)
        {
            AnnotationStyle style = annotation.getStyle();
            if (style == null)
                return;

            // FULL assumes the annotation's view is a TextView; any other view type makes this
            // cast throw ClassCastException.
            TextView view = (TextView) annotation.getView();

            view.setBackgroundColor(style.backgroundColor.value.intValue());
            view.setTextColor(style.textColor.value.intValue());
            view.setTextSize(style.textSize.value.floatValue());
            view.setTypeface(style.typeface.value);
        }
    };

    static AnnotationStyler BACKGROUND_ONLY = new AnnotationStyler()
    {
        @Override
        void applyStyle(Annotation annotation)
        {
            AnnotationStyle style = annotation.getStyle();
            if (style == null)
                return;

            annotation.getView().setBackgroundColor(style.backgroundColor.value.intValue());
        }
    };

    static AnnotationStyler NONE = new AnnotationStyler()
    {
        @Override
        void applyStyle(Annotation annotation)
        {
            // Do nothing; intentionally empty!
        }
    };
}
