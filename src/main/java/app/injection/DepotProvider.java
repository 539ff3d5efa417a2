/*
 * Three getters read together: CurrencyTabs, an InstrumentIntentProvider and a
 * DetailFragmentFactory.
 */
package app.injection;

import app.fragment.factory.DetailFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.CurrencyTabs;

public interface DepotProvider {

    CurrencyTabs getCurrencyTabs();
    InstrumentIntentProvider getIntentProvider();
    DetailFragmentFactory getFragmentFactory();
}
