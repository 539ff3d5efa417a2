/*
 * Builds a new RealtimeListPage on every call and returns it as CurrencyTabs.
 */
package de.oblefen.ch.injection.module;

import javax.inject.Singleton;

import app.market.tabs.RealtimeListPage;
import app.notifications.CurrencyTabs;

public class SingletonModule {
    @Singleton
    CurrencyTabs provideRemoteStore() {
        return new RealtimeListPage();
    }
}
