/*
 * Four getters: BondInstrumentTabs and BondPagesTabs under service-named getters, an
 * InstrumentIntentProvider and a TitledFragmentFactory.
 */
package app.injection;

import app.fragment.factory.TitledFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.BondPagesTabs;
import app.notifications.BondInstrumentTabs;

public interface ServiceProvider {

    BondInstrumentTabs getServiceTabs();
    InstrumentIntentProvider getIntentProvider();
    TitledFragmentFactory getFragmentFactory();
    BondPagesTabs getServiceDetailTabs();
}
