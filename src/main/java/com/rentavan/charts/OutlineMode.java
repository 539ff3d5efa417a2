/*
 * Two shared modes describe how an outline is drawn. NONE is invisible and reports transparent
 * whatever the style. SOLID is visible and takes its colour from the style's outline colour.
 */
package com.rentavan.charts;

import android.graphics.Color;

interface OutlineMode
{
    OutlineMode NONE = new OutlineMode()
    {
        @Override
        public int getColor(OutlineStyle style)
        {
            return Color.TRANSPARENT;
        }

        @Override
        public boolean isVisible()
        {
            return false;
        }
    };

    OutlineMode SOLID = new OutlineMode()
    {
        @Override
        public int getColor(OutlineStyle style)
        {
            return style.getOutlineColor();
        }

        @Override
        public boolean isVisible()
        {
            return true;
        }
    };

    int getColor(OutlineStyle style);

    boolean isVisible();
}
