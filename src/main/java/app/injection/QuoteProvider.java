package app.injection;

import app.fragment.factory.RangedFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.QuoteDetailTabs;
import app.notifications.QuoteOverviewTabs;

/**
 * Groups the intent provider, quote tabs and ranged fragment factory for quote screens.
 */
public interface QuoteProvider {

    InstrumentIntentProvider getIntentProvider();
    QuoteDetailTabs getQuoteDetailTabs();
    RangedFragmentFactory getFragmentFactory();
    QuoteOverviewTabs getQuoteOverviewTabs();
}
