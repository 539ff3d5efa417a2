/*
 * Builds a ServiceModule in the builder, wraps ServiceFactory over it in a DoubleCheck provider,
 * and returns that provider's value from getChartData().
 */
package de.oblefen.ch.injection.component;

import app.di2.DoubleCheck;
import app.injection.ChartProvider;
import app.notifications.FilterableTabs;
import de.oblefen.ch.injection.module.ServiceFactory;
import de.oblefen.ch.injection.module.ServiceModule;

import javax.inject.Provider;

/**
 * Serves the filterable tabs from a ServiceModule; the tabs are built once per component.
 */
public final class ChartComponent implements ChartProvider {
    private Provider<FilterableTabs> filterableTabsProvider;

    private void initialize(final Builder builder) {
        // The provider is set up during construction, so getChartData() can be called as soon as
        // build() returns.
        this.filterableTabsProvider = DoubleCheck.provider(ServiceFactory.create(builder.serviceModule));
    }

    private ChartComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public FilterableTabs getChartData() {
        return filterableTabsProvider.get();
    }

    public static final class Builder {
        private ServiceModule serviceModule;

        private Builder() {}

        public ChartProvider build() {
            // No setter exists, so the first build() creates the module, and later builds on the
            // same builder reuse it.
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            return new ChartComponent(this);
        }
    }
}
