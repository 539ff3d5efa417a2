/*
 * Supplies index tabs, bond tabs, an intent provider and a navigation fragment factory. The
 * builder creates a StorageModule, and initialize wraps IndexTabsFactory and BondTabsFactory over
 * it in DoubleCheck providers, which the tab getters read. The other two getters construct
 * IndexFragmentFactory and IndexIntentFactory directly.
 */
package de.oblefen.ch.injection.component;

import app.di2.DoubleCheck;
import app.fragment.factory.NavigationFragmentFactory;
import app.index.navigation.IndexFragmentFactory;
import app.index.navigation.IndexIntentFactory;
import app.injection.OrderProvider;
import app.navigation.InstrumentIntentProvider;
import app.notifications.BondTabs;
import app.notifications.IndexTabs;
import de.oblefen.ch.injection.module.BondTabsFactory;
import de.oblefen.ch.injection.module.IndexTabsFactory;
import de.oblefen.ch.injection.module.StorageModule;

import javax.inject.Provider;

/**
 * Index screens. The tabs are built once per component; the navigator and the fragment factory are
 * new on each call.
 */
public final class OrderComponent implements OrderProvider {
    private Provider<IndexTabs> indexTabsProvider;

    private Provider<BondTabs> bondTabsProvider;

    private void initialize(final Builder builder) {
        // The module is used only here, to create both providers, and is not stored in a field.
        this.indexTabsProvider = DoubleCheck.provider(IndexTabsFactory.create(builder.storageModule));
        this.bondTabsProvider = DoubleCheck.provider(BondTabsFactory.create(builder.storageModule));
    }

    private OrderComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public NavigationFragmentFactory getFragmentFactory() {
        // Returns a new factory object on every call, so callers do not share one.
        return new IndexFragmentFactory();
    }

    @Override
    public InstrumentIntentProvider getIntentProvider() {
        return new IndexIntentFactory();
    }

    @Override
    public IndexTabs getIndexTabs() {
        return indexTabsProvider.get();
    }

    @Override
    public BondTabs getBondTabs() {
        return bondTabsProvider.get();
    }

    public static final class Builder {
        private StorageModule storageModule;

        private Builder() {}

        public OrderProvider build() {
            // No setter exists, so the first build() creates the module, and later builds on the
            // same builder reuse it.
            if (storageModule == null) {
                this.storageModule = new StorageModule();
            }
            return new OrderComponent(this);
        }
    }
}
