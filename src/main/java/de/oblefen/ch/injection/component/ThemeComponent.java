/*
 * Builds a ConfigModule in the builder, wraps ConfigFactory over it in a DoubleCheck provider, and
 * returns that provider's value from getThemeTabs().
 */
package de.oblefen.ch.injection.component;

import app.di2.DoubleCheck;
import app.injection.ThemeProvider;
import app.notifications.OverviewPager;
import de.oblefen.ch.injection.module.ConfigFactory;
import de.oblefen.ch.injection.module.ConfigModule;

import javax.inject.Provider;

/**
 * Serves the overview tabs from a ConfigModule; the tabs are built once per component.
 */
public final class ThemeComponent implements ThemeProvider {
    private Provider<OverviewPager> tabsProvider;

    private void initialize(final Builder builder) {
        // Set up during construction, so getThemeTabs() works as soon as build() returns.
        this.tabsProvider = DoubleCheck.provider(ConfigFactory.create(builder.module));
    }

    private ThemeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OverviewPager getThemeTabs() {
        return tabsProvider.get();
    }

    public static final class Builder {
        private ConfigModule module;

        private Builder() {}

        public ThemeProvider build() {
            // No setter exists, so the first build() creates the module, and later builds on this
            // builder reuse it.
            if (module == null) {
                this.module = new ConfigModule();
            }
            return new ThemeComponent(this);
        }
    }
}
