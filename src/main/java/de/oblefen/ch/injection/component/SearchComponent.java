/*
 * Supplies chart tabs, depot tabs, an intent provider and a submenu fragment factory. The builder
 * creates a DataServiceModule, and initialize wraps DataServiceProvider and FeedServiceProvider
 * over it in DoubleCheck providers, which the tab getters read. getIntentProvider and
 * getFragmentFactory construct EtfNavigator and FragmentFactory directly.
 */
package de.oblefen.ch.injection.component;

import app.di2.DoubleCheck;
import app.fragment.factory.SubmenuFragmentFactory;
import app.injection.SearchProvider;
import app.navigation.InstrumentIntentProvider;
import app.navigation2.EtfNavigator;
import app.navigation2.FragmentFactory;
import app.notifications.ChartTabs;
import app.notifications.DepotTabs;
import de.oblefen.ch.injection.module.DataServiceModule;
import de.oblefen.ch.injection.module.DataServiceProvider;
import de.oblefen.ch.injection.module.FeedServiceProvider;

import javax.inject.Provider;

/**
 * ETF screens. The tabs are built once per component; the navigator and the fragment factory are
 * new on each call.
 */
public final class SearchComponent implements SearchProvider {
    private Provider<ChartTabs> chartTabsProvider;

    private Provider<DepotTabs> depotTabsProvider;

    private void initialize(final Builder builder) {
        // The module is used only here, to create the two providers, and is not kept in a field.
        this.chartTabsProvider = DoubleCheck.provider(DataServiceProvider.create(builder.dataServiceModule));
        this.depotTabsProvider = DoubleCheck.provider(FeedServiceProvider.create(builder.dataServiceModule));
    }

    private SearchComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InstrumentIntentProvider getIntentProvider() {
        // Returns a new navigator on each call; nothing is cached.
        return new EtfNavigator();
    }

    @Override
    public SubmenuFragmentFactory getFragmentFactory() {
        return new FragmentFactory();
    }

    @Override
    public ChartTabs getChartTabs() {
        return chartTabsProvider.get();
    }

    @Override
    public DepotTabs getDepotTabs() {
        return depotTabsProvider.get();
    }

    public static final class Builder {
        private DataServiceModule dataServiceModule;

        private Builder() {}

        public SearchProvider build() {
            // No setter exists, so the first build() creates the module, and later builds on the
            // same builder reuse it.
            if (dataServiceModule == null) {
                this.dataServiceModule = new DataServiceModule();
            }
            return new SearchComponent(this);
        }
    }
}
