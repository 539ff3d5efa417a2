/*
 * DEFAULT multiplies the style's outline width by the scale factor, so a width of 2 at factor 1.5
 * gives 3. It reports an outline only when that width is positive.
 */
package com.rentavan.charts;

interface OutlineWidthProvider
{
    OutlineWidthProvider DEFAULT = new OutlineWidthProvider()
    {
        @Override
        public float scaleWidth(OutlineStyle style, float scaleFactor)
        {
            return scaleFactor * (style.getOutlineWidth());
        }

        @Override
        public boolean hasOutline(OutlineStyle style)
        {
            return (style.getOutlineWidth() > 0);
        }
    };

    float scaleWidth(OutlineStyle style, float scaleFactor);

    boolean hasOutline(OutlineStyle style);
}
