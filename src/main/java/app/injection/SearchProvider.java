/*
 * Four getters read together: an InstrumentIntentProvider, a SubmenuFragmentFactory, ChartTabs and
 * DepotTabs.
 */
package app.injection;

import app.fragment.factory.SubmenuFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.ChartTabs;
import app.notifications.DepotTabs;

public interface SearchProvider {

    InstrumentIntentProvider getIntentProvider();
    SubmenuFragmentFactory getFragmentFactory();
    ChartTabs getChartTabs();
    DepotTabs getDepotTabs();
}
