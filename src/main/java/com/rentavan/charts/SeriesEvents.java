/*
 * Chooses how sticks are coloured: DEFAULT uses the style's stick color unless it is
 * Color.TRANSPARENT, in which case it returns NO_COLOR.
 */
package com.rentavan.charts;

import android.graphics.Color;

interface SeriesEvents {

    StickColorProvider colorProviderFor(StickStyle stickStyle);

    static SeriesEvents DEFAULT = new SeriesEvents() {
        @Override public StickColorProvider colorProviderFor(StickStyle stickStyle) {
            return  stickStyle.getStickColor() != Color.TRANSPARENT?
                    StickColorProvider.STICK_COLOR :
                    StickColorProvider.NO_COLOR;
        }
    };
}
