/*
 * Supplies detail tabs, overview tabs, an intent provider and a ranged fragment factory. The
 * builder creates an AnalyticsModule for the tabs and a ServiceModule for navigation. initialize
 * keeps the ServiceModule in a field and wraps two factories over the AnalyticsModule in
 * DoubleCheck providers. The tab getters read those providers, and the other two getters hand the
 * ServiceModule to StoreProvider and SettingsProvider.
 */
package de.oblefen.ch.injection.component;

import app.di2.DoubleCheck;
import app.fragment.factory.RangedFragmentFactory;
import app.injection.QuoteProvider;
import app.navigation.InstrumentIntentProvider;
import app.notifications.EtfPagesTabs;
import app.notifications.EtfInstrumentTabs;
import de.oblefen.ch.injection.module.EtfOverviewTabsFactory;
import de.oblefen.ch.injection.module.EtfInstrumentTabsFactory;
import de.oblefen.ch.injection.module.AnalyticsModule;
import di2.SettingsProvider;
import di2.StoreProvider;
import di2.ServiceModule;

import javax.inject.Provider;

/**
 * Commodity screens. The tabs are built once per component; the intent provider and the fragment
 * factory are asked from the navigation module on each call.
 */
public final class NetworkComponent implements QuoteProvider {
    /**
     * Kept because getIntentProvider and getFragmentFactory pass it to static provider methods on
     * every call.
     */
    private ServiceModule navigationModule;

    private Provider<EtfPagesTabs> quoteDetailTabsProvider;

    private Provider<EtfInstrumentTabs> quoteOverviewTabsProvider;

    private void initialize(final Builder builder) {
        this.navigationModule = builder.navigationModule;
        // The detail-tab provider is built by EtfOverviewTabsFactory and the overview-tab provider
        // by EtfInstrumentTabsFactory. Both are built over the one AnalyticsModule from the
        // builder.
        this.quoteDetailTabsProvider = DoubleCheck.provider(EtfOverviewTabsFactory.create(builder.tabsModule));
        this.quoteOverviewTabsProvider = DoubleCheck.provider(EtfInstrumentTabsFactory.create(builder.tabsModule));
    }

    private NetworkComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InstrumentIntentProvider getIntentProvider() {
        return StoreProvider.provideStore(navigationModule);
    }

    @Override
    public RangedFragmentFactory getFragmentFactory() {
        return SettingsProvider.provideSettings(navigationModule);
    }

    @Override
    public EtfPagesTabs getQuoteDetailTabs() {
        return quoteDetailTabsProvider.get();
    }

    @Override
    public EtfInstrumentTabs getQuoteOverviewTabs() {
        return quoteOverviewTabsProvider.get();
    }

    public static final class Builder {
        private AnalyticsModule tabsModule;

        private ServiceModule navigationModule;

        private Builder() {}

        public QuoteProvider build() {
            // Without setters, the first build() creates both modules, and later builds on the
            // same builder reuse them.
            if (tabsModule == null) {
                this.tabsModule = new AnalyticsModule();
            }
            if (navigationModule == null) {
                this.navigationModule = new ServiceModule();
            }
            return new NetworkComponent(this);
        }
    }
}
