/*
 * Builds a CacheModule in the builder, wraps CacheFactory over it in a DoubleCheck provider, and
 * returns that provider's value from getRangeTabs().
 */
package de.oblefen.ch.injection.component;

import app.di2.DoubleCheck;
import app.injection.RangeProvider;
import app.notifications.ChartPeriodTabs;
import de.oblefen.ch.injection.module.CacheFactory;
import de.oblefen.ch.injection.module.CacheModule;

import javax.inject.Provider;

/**
 * Serves the chart period tabs from a CacheModule; the tabs are built once per component.
 */
public final class RangeComponent implements RangeProvider {
    private Provider<ChartPeriodTabs> tabsProvider;

    private void initialize(final Builder builder) {
        // Set up during construction, so getRangeTabs() works as soon as build() returns.
        this.tabsProvider = DoubleCheck.provider(CacheFactory.create(builder.module));
    }

    private RangeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ChartPeriodTabs getRangeTabs() {
        return tabsProvider.get();
    }

    public static final class Builder {
        private CacheModule module;

        private Builder() {}

        public RangeProvider build() {
            // No setter exists, so the first build() creates the module, and later builds on this
            // builder reuse it.
            if (module == null) {
                this.module = new CacheModule();
            }
            return new RangeComponent(this);
        }
    }
}
