/*
 * DEFAULT picks SOLID whenever the style's outline colour is anything other than
 * Color.TRANSPARENT, and NONE otherwise.
 */
package com.rentavan.charts;

import android.graphics.Color;

interface OutlineModeProvider
{
    OutlineModeProvider DEFAULT = new OutlineModeProvider()
    {
        @Override
        public OutlineMode getOutlineMode(OutlineStyle style)
        {
            return (style.getOutlineColor() != Color.TRANSPARENT
                    ? OutlineMode.SOLID : OutlineMode.NONE);
        }
    };

    OutlineMode getOutlineMode(OutlineStyle style);
}
