package com.rentavan.charts;

import android.graphics.Color;

/**
 * Decides whether a line would show: it needs a width and a colour that is not fully
 * transparent above or below the baseline.
 */
enum LineVisibilityChecker {
    DEFAULT;

    boolean isVisible(int color, int colorBelowBaseline, float width) {
        return width > 0 && (Color.alpha(color) != 0 || Color.alpha(colorBelowBaseline) != 0);
    }
}
