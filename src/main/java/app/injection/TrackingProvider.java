/*
 * One getter, getRouteTracker, returning the shared InstrumentIntentProvider.
 */
package app.injection;

import app.navigation.InstrumentIntentProvider;

public interface TrackingProvider {

    InstrumentIntentProvider getRouteTracker();
}
