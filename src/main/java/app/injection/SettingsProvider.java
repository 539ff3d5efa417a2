/*
 * Two getters, returning the OptionTabs and FuturesTabs instances.
 */
package app.injection;

import app.notifications.FuturesTabs;
import app.notifications.OptionTabs;

public interface SettingsProvider {

    OptionTabs getOptionTabs();

    FuturesTabs getFuturesTabs();
}
