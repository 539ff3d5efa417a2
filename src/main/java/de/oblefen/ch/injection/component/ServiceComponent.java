/*
 * Builds a DebugModule in the builder, wraps DebugFactory over it in a DoubleCheck provider, and
 * returns that provider's value from getPortfolioTabs().
 */
package de.oblefen.ch.injection.component;

import app.di2.DoubleCheck;
import app.injection.PortfolioProvider;
import app.notifications.ChartTabs;
import de.oblefen.ch.injection.module.DebugFactory;
import de.oblefen.ch.injection.module.DebugModule;

import javax.inject.Provider;

/**
 * Serves the chart tabs from a DebugModule; the tabs are built once per component.
 */
public final class ServiceComponent implements PortfolioProvider {
    private Provider<ChartTabs> tabsProvider;

    private void initialize(final Builder builder) {
        // Set up during construction, so getPortfolioTabs() works as soon as build() returns.
        this.tabsProvider = DoubleCheck.provider(DebugFactory.create(builder.module));
    }

    private ServiceComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ChartTabs getPortfolioTabs() {
        return tabsProvider.get();
    }

    public static final class Builder {
        private DebugModule module;

        private Builder() {}

        public PortfolioProvider build() {
            // No setter exists, so the first build() creates the module, and later builds on this
            // builder reuse it.
            if (module == null) {
                this.module = new DebugModule();
            }
            return new ServiceComponent(this);
        }
    }
}
