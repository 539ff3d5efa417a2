/*
 * Groups four getters a consumer reads together: ReportTabs, NewsTabs, an InstrumentIntentProvider
 * and a ContentFragmentFactory.
 */
package app.injection;

import app.fragment.factory.ContentFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.NewsTabs;
import app.notifications.ReportTabs;

public interface AlertProvider {

    ReportTabs getReportTabs();
    NewsTabs getNewsTabs();
    InstrumentIntentProvider getIntentProvider();
    ContentFragmentFactory getFragmentFactory();
}
