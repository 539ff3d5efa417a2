/*
 * Supplies report tabs, news tabs, an intent provider and a fragment factory. The builder creates
 * a TrackingModule, and initialize wraps two factories over that one module in DoubleCheck
 * providers. The tab getters read those providers, while the other two getters construct new
 * objects directly. Nothing else is stored.
 */
package de.oblefen.ch.injection.component;

import app.di2.DoubleCheck;
import app.exchangerate.nav.ContentFragmentFactoryImpl;
import app.exchangerate.nav.ExchangeRateNavigator;
import app.fragment.factory.ContentFragmentFactory;
import app.injection.AlertProvider;
import app.navigation.InstrumentIntentProvider;
import app.notifications.NewsTabs;
import app.notifications.ReportTabs;
import de.oblefen.ch.injection.module.CacheStoreProvider;
import de.oblefen.ch.injection.module.SessionStoreProvider;
import de.oblefen.ch.injection.module.TrackingModule;

import javax.inject.Provider;

/**
 * Exchange-rate screens. The tabs are built once per component; the navigator and the fragment
 * factory are new on each call.
 */
public final class AlertComponent implements AlertProvider {
    private Provider<ReportTabs> reportTabsProvider;

    private Provider<NewsTabs> newsTabsProvider;

    private void initialize(final Builder builder) {
        // Both providers are created from the same TrackingModule instance taken from the builder,
        // so they share whatever state that module holds.
        this.reportTabsProvider = DoubleCheck.provider(CacheStoreProvider.create(builder.trackingModule));
        this.newsTabsProvider = DoubleCheck.provider(SessionStoreProvider.create(builder.trackingModule));
    }

    private AlertComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ReportTabs getReportTabs() {
        return reportTabsProvider.get();
    }

    @Override
    public NewsTabs getNewsTabs() {
        return newsTabsProvider.get();
    }

    @Override
    public InstrumentIntentProvider getIntentProvider() {
        return new ExchangeRateNavigator();
    }

    @Override
    public ContentFragmentFactory getFragmentFactory() {
        return new ContentFragmentFactoryImpl();
    }

    public static final class Builder {
        private TrackingModule trackingModule;

        private Builder() {}

        public AlertProvider build() {
            // The builder has no setter for the module, so the first build() creates it, and a
            // second build() on the same builder reuses that module for the new component.
            if (trackingModule == null) {
                this.trackingModule = new TrackingModule();
            }
            return new AlertComponent(this);
        }
    }
}
