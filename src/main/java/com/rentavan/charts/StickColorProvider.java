/*
 * Supplies a stick color and whether one exists: NO_COLOR reports none and returns 0, while
 * STICK_COLOR reports one and returns the style's own stick color.
 */
package com.rentavan.charts;

interface StickColorProvider {
    boolean hasColor();
    int colorFor(StickStyle stickStyle);

    static StickColorProvider NO_COLOR = new StickColorProvider() {
        @Override public boolean hasColor() {
            return false;
        }

        @Override public int colorFor(StickStyle stickStyle) {
            return 0;
        }
    };
    static StickColorProvider STICK_COLOR = new StickColorProvider() {
        @Override public boolean hasColor() {
            return true;
        }

        @Override public int colorFor(StickStyle stickStyle) {
            return stickStyle.getStickColor();
        }
    };
}
