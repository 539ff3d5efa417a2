/*
 * Static setters that put the session manager and user manager into SettingsFragment's
 * package-private fields. stringProvider must be set before onCreatePreferences reads hasWebUser
 * from it.
 */
package de.oblefen.net.common.ui.settings;

import app.elneto.UserManager;
import app.market2.UserSessionManager;

/**
 * Static setters for the settings fragment's package-private fields.
 */
public final class SettingsFragmentInjector {
    public static void injectStringProvider(SettingsFragment instance, UserSessionManager stringProvider) {
        instance.stringProvider = stringProvider;
    }

    public static void injectAdService(SettingsFragment instance, UserManager adService) {
        instance.adService = adService;
    }
}
