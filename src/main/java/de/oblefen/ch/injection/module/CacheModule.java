/*
 * Creates a new ChartPeriodsFragment on every call and returns it as ChartPeriodTabs.
 */
package de.oblefen.ch.injection.module;

import javax.inject.Singleton;

import app.market.tabs.ChartPeriodsFragment;
import app.notifications.ChartPeriodTabs;

public class CacheModule {
    @Singleton
    ChartPeriodTabs provideCache() {
        return new ChartPeriodsFragment();
    }
}
