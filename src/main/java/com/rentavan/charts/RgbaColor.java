/*
 * Stores a color as four floats built from a packed color int, from channel ints or directly from
 * floats.
 */
package com.rentavan.charts;

import android.graphics.Color;

/**
 * Value object for RGBA normalised color components.
 */
class RgbaColor extends Color {
    final float red, green, blue, alpha;

    /**
     * A packed value of 0 gives 0 on all four channels, including alpha.
     */
    static final RgbaColor TRANSPARENT = new RgbaColor(0x00);

    RgbaColor(final int packedColor) {
        this(Color.red(packedColor), Color.green(packedColor), Color.blue(packedColor), Color.alpha(packedColor));
    }

    RgbaColor(final int commonRed, int commonGreen, int commonBlue, int commonAlpha) {
        this(normalizeChannel(commonRed), normalizeChannel(commonGreen), normalizeChannel(commonBlue), normalizeChannel(commonAlpha));
    }

    RgbaColor(final float red, final float green, final float blue, final float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    private static float normalizeChannel(final int channelValue) {
        // Multiplies by about 1/255, so 255 maps to 1.0 and 128 to about 0.502. Values outside
        // 0–255 are not clamped.
        return channelValue * 0.003921569F;
    }
}
