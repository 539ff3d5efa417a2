/*
 * Supplies currency tabs, an intent provider and a detail fragment factory. The builder creates a
 * SingletonModule and a NetworkModule. initialize keeps the NetworkModule in a field and wraps
 * RemoteStoreFactory over the SingletonModule in a DoubleCheck provider, which getCurrencyTabs
 * reads.
 */
package de.oblefen.ch.injection.component;

import app.di.provider.NetworkModule;
import app.di.provider.ProvideFirstFactory;
import app.di.provider.ProvideSecondFactory;
import app.di2.DoubleCheck;
import app.fragment.factory.DetailFragmentFactory;
import app.injection.DepotProvider;
import app.navigation.InstrumentIntentProvider;
import app.notifications.CurrencyTabs;
import de.oblefen.ch.injection.module.RemoteStoreFactory;
import de.oblefen.ch.injection.module.SingletonModule;

import javax.inject.Provider;

/**
 * The tabs are built once per component; the intent provider and fragment factory are asked from
 * the NetworkModule on each call.
 */
public final class DepotComponent implements DepotProvider {
    /**
     * Read on each call by getIntentProvider and getFragmentFactory, which pass it to static
     * factory methods.
     */
    private NetworkModule networkModule;

    private Provider<CurrencyTabs> currencyTabsProvider;

    private void initialize(final Builder builder) {
        this.networkModule = builder.networkModule;
        // Only the tab provider needs the SingletonModule, so that module is not kept in a field.
        this.currencyTabsProvider = DoubleCheck.provider(RemoteStoreFactory.create(builder.singletonModule));
    }

    private DepotComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CurrencyTabs getCurrencyTabs() {
        return currencyTabsProvider.get();
    }

    @Override
    public InstrumentIntentProvider getIntentProvider() {
        return ProvideFirstFactory.provideFirst(networkModule);
    }

    @Override
    public DetailFragmentFactory getFragmentFactory() {
        return ProvideSecondFactory.provideSecond(networkModule);
    }

    public static final class Builder {
        private SingletonModule singletonModule;

        private NetworkModule networkModule;

        private Builder() {}

        /**
         * No setters exist, so the first build() creates both modules, and further builds on the
         * same builder share them.
         */
        public DepotProvider build() {
            if (singletonModule == null) {
                this.singletonModule = new SingletonModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new DepotComponent(this);
        }
    }
}
