/*
 * Constructs a new ChartTabPager on every call and returns it as ChartTabs.
 */
package de.oblefen.ch.injection.module;

import javax.inject.Singleton;

import app.notifications.ChartTabs;
import app.notifications.ChartTabPager;

public class DebugModule {
    @Singleton
    ChartTabs provideDebug() {
        return new ChartTabPager();
    }
}
