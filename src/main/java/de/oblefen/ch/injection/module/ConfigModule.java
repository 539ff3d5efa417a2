package de.oblefen.ch.injection.module;

import javax.inject.Singleton;

import notifications.OverviewTabSource;
import app.notifications.OverviewTabs;

public class ConfigModule {
    @Singleton
    OverviewTabSource provideConfig() {
        return new OverviewTabs();
    }
}
