/*
 * Creates the bond tab fragments: ValmeMexPagesFragment as BondPagesTabs and
 * BondInstrumentsFragment as BondInstrumentTabs.
 */
package de.oblefen.ch.injection.module;

import javax.inject.Singleton;

import app.market.tabs.BondInstrumentsFragment;
import app.market.tabs.ValmeMexPagesFragment;
import app.notifications.BondPagesTabs;
import app.notifications.BondInstrumentTabs;

public class NetworkModule {
    @Singleton
    BondPagesTabs provideValmeMexTabs() {
        // Every call builds a new fragment, and this method keeps no reference to it.
        return new ValmeMexPagesFragment();
    }

    @Singleton
    BondInstrumentTabs provideBondInstrumentTabs() {
        return new BondInstrumentsFragment();
    }
}
