package app.injection;

import app.fragment.factory.TabbedFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.AnalysisTabs;
import app.notifications.QuoteTabs;

/**
 * Groups the intent provider, quote and analysis tabs, and tabbed fragment factory for news.
 */
public interface NewsProvider {

    InstrumentIntentProvider getIntentProvider();
    QuoteTabs getQuoteTabs();
    AnalysisTabs getAnalysisTabs();
    TabbedFragmentFactory getFragmentFactory();
}
