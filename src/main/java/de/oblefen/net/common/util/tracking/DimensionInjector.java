/*
 * Assigns the preferences field of a TrackingDimensions instance, performing member injection by
 * hand.
 */
package de.oblefen.net.common.util.tracking;

import app.elneto.Preferences;

public final class DimensionInjector {

    public static void injectPrefs(TrackingDimensions instance, Preferences prefs) {
        instance.prefs = prefs;
    }
}
