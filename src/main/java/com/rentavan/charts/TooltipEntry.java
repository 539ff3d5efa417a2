/*
 * Holds a tooltip text and whether it is enabled, both fixed at construction.
 */
package com.rentavan.charts;

final class TooltipEntry {
    final boolean enabled;
    final String text;

    TooltipEntry(boolean enabled, String text) {
        this.enabled = enabled;
        this.text = text;
    }

}
