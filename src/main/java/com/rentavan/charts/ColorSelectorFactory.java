/*
 * Maps a direction flag to a color selector: true gives RISING, false gives FALLING.
 */
package com.rentavan.charts;

interface ColorSelectorFactory {
    ColorSelector selectColors(boolean rising);

    ColorSelectorFactory COLORS_BY_DIRECTION = new ColorSelectorFactory() {
        @Override
        public ColorSelector selectColors(final boolean rising) {
            return (rising ? ColorSelector.RISING : ColorSelector.FALLING);
        }
    };
}
