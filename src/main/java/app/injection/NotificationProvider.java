package app.injection;

import app.fragment.factory.MainFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.NotificationDetailTabs;
import app.notifications.NotificationTabs;

/**
 * Groups notification tabs and their detail tabs with the intent provider and main fragment
 * factory.
 */
public interface NotificationProvider {

    InstrumentIntentProvider getIntentProvider();
    MainFragmentFactory getFragmentFactory();
    NotificationDetailTabs getNotificationDetailTabs();
    NotificationTabs getNotificationTabs();
}
