/*
 * Supplies quote tabs, analysis tabs, an intent provider and a tabbed fragment factory. The
 * builder creates a CoreModule, and initialize wraps PeriodTabsProvider and AdThemeProvider over
 * it in DoubleCheck providers, which the tab getters read. getIntentProvider and
 * getFragmentFactory construct DerivativeNavigator and DerivativeFragmentFactory directly and do
 * not use the module.
 */
package de.oblefen.ch.injection.component;

import app.di2.DoubleCheck;
import app.fragment.factory.TabbedFragmentFactory;
import app.injection.NewsProvider;
import app.navigation.InstrumentIntentProvider;
import app.notifications.AnalysisTabs;
import app.notifications.CommodityTabs;
import de.oblefen.ch.injection.module.AdThemeProvider;
import de.oblefen.ch.injection.module.CoreModule;
import de.oblefen.ch.injection.module.PeriodTabsProvider;
import derivative.DerivativeFragmentFactory;
import derivative.DerivativeNavigator;

import javax.inject.Provider;

/**
 * Derivative screens. The tabs are built once per component; the navigator and the fragment
 * factory are new on each call.
 */
public final class NewsComponent implements NewsProvider {
    private Provider<CommodityTabs> quoteTabsProvider;

    private Provider<AnalysisTabs> analysisTabsProvider;

    private void initialize(final Builder builder) {
        // The module is not stored in a field; it is used only to create the two providers.
        this.quoteTabsProvider = DoubleCheck.provider(PeriodTabsProvider.create(builder.coreModule));
        this.analysisTabsProvider = DoubleCheck.provider(AdThemeProvider.create(builder.coreModule));
    }

    private NewsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InstrumentIntentProvider getIntentProvider() {
        // Returns a new navigator on each call, so no instance is shared between callers.
        return new DerivativeNavigator();
    }

    @Override
    public CommodityTabs getQuoteTabs() {
        return quoteTabsProvider.get();
    }

    @Override
    public AnalysisTabs getAnalysisTabs() {
        return analysisTabsProvider.get();
    }

    @Override
    public TabbedFragmentFactory getFragmentFactory() {
        return new DerivativeFragmentFactory();
    }

    public static final class Builder {
        private CoreModule coreModule;

        private Builder() {}

        public NewsProvider build() {
            // No setter exists, so the first build() creates the module, and any later build on
            // the same builder reuses it.
            if (coreModule == null) {
                this.coreModule = new CoreModule();
            }
            return new NewsComponent(this);
        }
    }
}
