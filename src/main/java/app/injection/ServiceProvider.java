package app.injection;

import app.fragment.factory.TitledFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.ServiceDetailTabs;
import app.notifications.ServiceTabs;

/**
 * Groups the service tabs, the intent provider and the fragment factory for service screens.
 */
public interface ServiceProvider {

    ServiceTabs getServiceTabs();
    InstrumentIntentProvider getIntentProvider();
    TitledFragmentFactory getFragmentFactory();
    ServiceDetailTabs getServiceDetailTabs();
}
