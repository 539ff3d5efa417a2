package de.oblefen.ch.injection.component;

import analysis.ConnectionModule;
import analysis.InstrumentIntentProviderFactory;
import analysis.TabbedFragmentFactoryProvider;
import app.di2.DoubleCheck;
import app.fragment.factory.TabbedFragmentFactory;
import app.injection.NewsProvider;
import app.navigation.InstrumentIntentProvider;
import app.notifications.AnalysisTabs;
import app.notifications.CommodityTabs;
import de.oblefen.ch.injection.module.AdThemeProvider;
import de.oblefen.ch.injection.module.CoreModule;
import de.oblefen.ch.injection.module.PeriodTabsProvider;

import javax.inject.Provider;

/**
 * Derivative screens. The tabs are built once per component; the intent provider and the fragment
 * factory are asked from the connection module on each call.
 */
public final class NewsComponent implements NewsProvider {
    private ConnectionModule connectionModule;

    private Provider<CommodityTabs> quoteTabsProvider;

    private Provider<AnalysisTabs> analysisTabsProvider;

    private void initialize(final Builder builder) {
        this.connectionModule = builder.connectionModule;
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
        return InstrumentIntentProviderFactory.create(connectionModule);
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
        return TabbedFragmentFactoryProvider.create(connectionModule);
    }

    public static final class Builder {
        private CoreModule coreModule;

        private ConnectionModule connectionModule;

        private Builder() {}

        public NewsProvider build() {
            if (coreModule == null) {
                this.coreModule = new CoreModule();
            }
            if (connectionModule == null) {
                this.connectionModule = new ConnectionModule();
            }
            return new NewsComponent(this);
        }
    }
}
