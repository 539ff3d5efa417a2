/*
 * A TitleStyle whose background colour is set to transparent when constructed.
 */
package com.rentavan.charts;

import android.graphics.Color;

final class TransparentTitleStyle extends TitleStyle {

    TransparentTitleStyle()
    {
        setBackgroundColor(Color.TRANSPARENT);
    }
}
