/*
 * Constructs a new DepotDetailPager on each call and returns it as FilterableTabs.
 */
package de.oblefen.ch.injection.module;

import javax.inject.Singleton;

import app.notifications.DepotDetailPager;
import app.notifications.FilterableTabs;

public class ServiceModule {
    @Singleton
    FilterableTabs provideService() {
        return new DepotDetailPager();
    }
}
