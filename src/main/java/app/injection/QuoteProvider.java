/*
 * Four getters: an InstrumentIntentProvider, a RangedFragmentFactory, and EtfPagesTabs and
 * EtfInstrumentTabs under quote-named getters.
 */
package app.injection;

import app.fragment.factory.RangedFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.EtfPagesTabs;
import app.notifications.EtfInstrumentTabs;

public interface QuoteProvider {

    InstrumentIntentProvider getIntentProvider();
    EtfPagesTabs getQuoteDetailTabs();
    RangedFragmentFactory getFragmentFactory();
    EtfInstrumentTabs getQuoteOverviewTabs();
}
