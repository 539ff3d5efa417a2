/*
 * Four getters read together: a NavigationFragmentFactory, an InstrumentIntentProvider, IndexTabs
 * and BondTabs.
 */
package app.injection;

import app.fragment.factory.NavigationFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.BondTabs;
import app.notifications.IndexTabs;

public interface OrderProvider {

    NavigationFragmentFactory getFragmentFactory();
    InstrumentIntentProvider getIntentProvider();
    IndexTabs getIndexTabs();
    BondTabs getBondTabs();
}
