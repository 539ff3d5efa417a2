/*
 * Supplies fund tabs, stock tabs, an intent provider and a submenu fragment factory. The builder
 * creates a SyncModule for the tabs and a ServiceModule for navigation. initialize keeps the
 * ServiceModule and wraps AuthStoreProvider and AuthStoreFactory over the SyncModule in
 * DoubleCheck providers. The tab getters read those providers, and the other two getters pass the
 * kept ServiceModule to static factory methods.
 */
package de.oblefen.ch.injection.component;

import app.di2.DoubleCheck;
import app.fragment.factory.SubmenuFragmentFactory;
import app.injection.WatchlistProvider;
import app.navigation.InstrumentIntentProvider;
import app.notifications.FundTabs;
import app.notifications.StockTabs;
import de.oblefen.ch.injection.module.AuthStoreFactory;
import de.oblefen.ch.injection.module.AuthStoreProvider;
import de.oblefen.ch.injection.module.SyncModule;
import injection.CacheServiceFactory;
import injection.ServiceModule;
import injection.StorageFactory;

import javax.inject.Provider;

/**
 * The tabs are built once per component; the intent provider and fragment factory are asked from
 * the ServiceModule on each call.
 */
public final class WatchlistComponent implements WatchlistProvider {
    /**
     * Kept because getIntentProvider and getFragmentFactory use it on every call; the SyncModule
     * is not kept.
     */
    private ServiceModule serviceModule;

    private Provider<FundTabs> fundTabsProvider;

    private Provider<StockTabs> stockTabsProvider;

    private void initialize(final Builder builder) {
        this.serviceModule = builder.serviceModule;
        this.fundTabsProvider = DoubleCheck.provider(AuthStoreProvider.create(builder.syncModule));
        // The fund and stock providers share the one SyncModule from the builder.
        this.stockTabsProvider = DoubleCheck.provider(AuthStoreFactory.create(builder.syncModule));
    }

    private WatchlistComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public FundTabs getFundTabs() {
        return fundTabsProvider.get();
    }

    @Override
    public StockTabs getStockTabs() {
        return stockTabsProvider.get();
    }

    @Override
    public InstrumentIntentProvider getIntentProvider() {
        return CacheServiceFactory.provideCacheService(serviceModule);
    }

    @Override
    public SubmenuFragmentFactory getFragmentFactory() {
        return StorageFactory.provideStorage(serviceModule);
    }

    public static final class Builder {
        private SyncModule syncModule;

        private ServiceModule serviceModule;

        private Builder() {}

        public WatchlistProvider build() {
            // Without setters, the first build() creates both modules, and later builds on the
            // same builder reuse them.
            if (syncModule == null) {
                this.syncModule = new SyncModule();
            }
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            return new WatchlistComponent(this);
        }
    }
}
