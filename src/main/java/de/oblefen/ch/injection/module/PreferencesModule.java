/*
 * Creates a ShareDetailPage as ShareTabs and a MarketTabsFragment as MarketTabs.
 */
package de.oblefen.ch.injection.module;

import javax.inject.Singleton;

import app.market.tabs.MarketTabsFragment;
import app.market.tabs.ShareDetailPage;
import app.notifications.ShareTabs;
import app.notifications.MarketTabs;

public class PreferencesModule {
    @Singleton
    ShareTabs provideShareDetailTabs() {
        // A new instance is built on each call.
        return new ShareDetailPage();
    }

    @Singleton
    MarketTabs provideMarketTabs() {
        return new MarketTabsFragment();
    }
}
