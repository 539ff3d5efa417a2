/*
 * Four getters read together: FundTabs, StockTabs, an InstrumentIntentProvider and a
 * SubmenuFragmentFactory.
 */
package app.injection;

import app.fragment.factory.SubmenuFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.FundTabs;
import app.notifications.StockTabs;

public interface WatchlistProvider {

    FundTabs getFundTabs();
    StockTabs getStockTabs();
    InstrumentIntentProvider getIntentProvider();
    SubmenuFragmentFactory getFragmentFactory();
}
