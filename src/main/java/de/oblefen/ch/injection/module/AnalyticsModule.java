/*
 * Creates the two ETF tab fragments, one behind EtfPagesTabs and one behind EtfInstrumentTabs.
 */
package de.oblefen.ch.injection.module;

import javax.inject.Singleton;

import app.market.tabs.EtfInstrumentsFragment;
import app.market.tabs.EtfOverviewPagesFragment;
import app.notifications.EtfPagesTabs;
import app.notifications.EtfInstrumentTabs;

public class AnalyticsModule {
    @Singleton
    EtfPagesTabs provideEtfOverviewTabs() {
        // Each call constructs a new fragment, and nothing in this method caches it.
        return new EtfOverviewPagesFragment();
    }

    @Singleton
    EtfInstrumentTabs provideEtfInstrumentTabs() {
        return new EtfInstrumentsFragment();
    }
}
