/*
 * Builds a new NotificationOverviewTabs on each call and returns it as CryptoTabs.
 */
package de.oblefen.ch.injection.module;

import javax.inject.Singleton;

import app.notifications.CryptoTabs;
import app.notifications.NotificationOverviewTabs;

public class SettingsModule {
    @Singleton
    CryptoTabs provideSettings() {
        return new NotificationOverviewTabs();
    }
}
