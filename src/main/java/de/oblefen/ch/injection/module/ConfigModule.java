/*
 * Builds a new OverviewTabs on each call and exposes it as OverviewPager.
 */
package de.oblefen.ch.injection.module;

import javax.inject.Singleton;

import app.notifications.OverviewPager;
import app.notifications.OverviewTabs;

public class ConfigModule {
    @Singleton
    OverviewPager provideConfig() {
        return new OverviewTabs();
    }
}
