/*
 * Builds a SettingsModule in the builder, wraps SettingsFactory over it in a DoubleCheck provider,
 * and returns that provider's value from getCryptoTabs().
 */
package de.oblefen.ch.injection.component;

import app.di2.DoubleCheck;
import app.injection.ChartDataProvider;
import app.notifications.CryptoTabs;
import de.oblefen.ch.injection.module.SettingsFactory;
import de.oblefen.ch.injection.module.SettingsModule;

import javax.inject.Provider;

/**
 * Serves the crypto tabs from a SettingsModule; the tabs are built once per component.
 */
public final class ChartDataComponent implements ChartDataProvider {
    private Provider<CryptoTabs> cryptoTabsProvider;

    private void initialize(final Builder builder) {
        // The provider is set up during construction, so getCryptoTabs() can be called as soon as
        // build() returns.
        this.cryptoTabsProvider = DoubleCheck.provider(SettingsFactory.create(builder.settingsModule));
    }

    private ChartDataComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CryptoTabs getCryptoTabs() {
        return cryptoTabsProvider.get();
    }

    public static final class Builder {
        private SettingsModule settingsModule;

        private Builder() {}

        public ChartDataProvider build() {
            // No setter exists, so the first build() creates the module, and later builds on the
            // same builder reuse it.
            if (settingsModule == null) {
                this.settingsModule = new SettingsModule();
            }
            return new ChartDataComponent(this);
        }
    }
}
