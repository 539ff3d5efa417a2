/*
 * Supplies two tab sets, an intent provider and a titled fragment factory. The builder creates a
 * NetworkModule for the tabs and a ProvidersModule for navigation. initialize keeps the
 * ProvidersModule in a field and wraps two factories over the NetworkModule in DoubleCheck
 * providers. The tab getters read those providers, and the other two getters pass the kept
 * ProvidersModule to static factory methods.
 */
package de.oblefen.ch.injection.component;

import app.di2.DoubleCheck;
import app.fragment.factory.TitledFragmentFactory;
import app.injection.ServiceProvider;
import app.navigation.InstrumentIntentProvider;
import app.notifications.BondInstrumentTabs;
import app.notifications.BondPagesTabs;
import de.oblefen.ch.injection.module.BondInstrumentTabsFactory;
import de.oblefen.ch.injection.module.ValmeMexTabsFactory;
import de.oblefen.ch.injection.module.NetworkModule;
import app.inject.ProvidersModuleFirstFactory;
import app.inject.ProvidersModuleSecondFactory;
import app.inject.ProvidersModule;

import javax.inject.Provider;

/**
 * Bond screens. The tabs are built once per component; the intent provider and the fragment
 * factory are asked from the navigation module on each call.
 */
public final class DataComponent implements ServiceProvider {
    /**
     * Kept for the life of the component because getIntentProvider and getFragmentFactory pass it
     * on every call.
     */
    private ProvidersModule navigationModule;

    private Provider<BondInstrumentTabs> serviceTabsProvider;

    private Provider<BondPagesTabs> serviceDetailTabsProvider;

    private void initialize(final Builder builder) {
        this.navigationModule = builder.navigationModule;
        // Both tab providers are created from the one NetworkModule held by the builder; that
        // module is not stored in a field.
        this.serviceTabsProvider = DoubleCheck.provider(BondInstrumentTabsFactory.create(builder.tabsModule));
        this.serviceDetailTabsProvider = DoubleCheck.provider(ValmeMexTabsFactory.create(builder.tabsModule));
    }

    private DataComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InstrumentIntentProvider getIntentProvider() {
        return ProvidersModuleFirstFactory.provideFirst(navigationModule);
    }

    @Override
    public TitledFragmentFactory getFragmentFactory() {
        return ProvidersModuleSecondFactory.provideSecond(navigationModule);
    }

    @Override
    public BondInstrumentTabs getServiceTabs() {
        return serviceTabsProvider.get();
    }

    @Override
    public BondPagesTabs getServiceDetailTabs() {
        return serviceDetailTabsProvider.get();
    }

    public static final class Builder {
        private NetworkModule tabsModule;

        private ProvidersModule navigationModule;

        private Builder() {}

        /**
         * Neither module has a setter, so the first build() creates both, and later builds on the
         * same builder reuse them.
         */
        public ServiceProvider build() {
            if (tabsModule == null) {
                this.tabsModule = new NetworkModule();
            }
            if (navigationModule == null) {
                this.navigationModule = new ProvidersModule();
            }
            return new DataComponent(this);
        }
    }
}
