/*
 * Creates list pages, an IndexListPage as IndexTabs and a FundsListPage as BondTabs, with each
 * page newly constructed per call.
 */
package de.oblefen.ch.injection.module;

import javax.inject.Singleton;

import app.market.tabs.FundsListPage;
import app.market.tabs.IndexListPage;
import app.notifications.BondTabs;
import app.notifications.IndexTabs;

public class StorageModule {
    @Singleton
    IndexTabs provideIndexTabs() {
        return new IndexListPage();
    }

    @Singleton
    BondTabs provideBondTabs() {
        return new FundsListPage();
    }
}
