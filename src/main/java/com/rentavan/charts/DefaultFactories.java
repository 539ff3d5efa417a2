/*
 * Supplies fixed defaults: visible, not enabled, a passing check result and a new series style
 * selector on each call.
 */
package com.rentavan.charts;

final class DefaultFactories {
    static boolean isDefaultVisible() {
        return true;
    }

    static boolean isDefaultEnabled() {
        return false;
    }

    /**
     * The string argument is not used.
     */
    static CheckResult createPlaceholder(String s) {
        return new CheckResult(true, null);
    }

    static StyleSelector<SeriesStyle> createStyleProvider() {
        return new SeriesStyleSelector<SeriesStyle>();
    }
}
