/*
 * Four getters read together: an InstrumentIntentProvider, CommodityTabs, AnalysisTabs and a
 * TabbedFragmentFactory.
 */
package app.injection;

import app.fragment.factory.TabbedFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.AnalysisTabs;
import app.notifications.CommodityTabs;

public interface NewsProvider {

    InstrumentIntentProvider getIntentProvider();
    CommodityTabs getQuoteTabs();
    AnalysisTabs getAnalysisTabs();
    TabbedFragmentFactory getFragmentFactory();
}
