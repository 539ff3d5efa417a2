/*
 * Four getters read together: an InstrumentIntentProvider, a MainFragmentFactory, and ShareTabs
 * and MarketTabs under notification-named getters.
 */
package app.injection;

import app.fragment.factory.MainFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.ShareTabs;
import app.notifications.MarketTabs;

public interface NotificationProvider {

    InstrumentIntentProvider getIntentProvider();
    MainFragmentFactory getFragmentFactory();
    ShareTabs getNotificationDetailTabs();
    MarketTabs getNotificationTabs();
}
