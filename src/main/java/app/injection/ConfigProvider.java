/*
 * One getter, getRouteConfig, returning the shared InstrumentIntentProvider.
 */
package app.injection;

import app.navigation.InstrumentIntentProvider;

public interface ConfigProvider {

    InstrumentIntentProvider getRouteConfig();
}
