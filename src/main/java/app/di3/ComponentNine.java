/*
 * Exposes a single CryptoTabs binding for CryptoComponent. build() creates a SettingsModule when
 * none is set, and initialize turns it into a SettingsFactory wrapped by DoubleCheck.provider.
 * provideValue reads from that one provider on every call.
 */
package app.di3;

import app.di2.DoubleCheck;
import app.notifications.CryptoTabs;
import de.oblefen.ch.injection.module.SettingsFactory;
import de.oblefen.ch.injection.module.SettingsModule;

import javax.inject.Provider;

public final class ComponentNine implements CryptoComponent {
    private Provider<CryptoTabs> provider;

    private void initialize(final ComponentNineBuilder builder) {
        this.provider = DoubleCheck.provider(SettingsFactory.create(builder.module));
    }

    private ComponentNine(ComponentNineBuilder builder) {
        initialize(builder);
    }

    public static ComponentNineBuilder builder() {
        return new ComponentNineBuilder();
    }

    @Override
    public CryptoTabs provideValue() {
        return provider.get();
    }

    public static final class ComponentNineBuilder {
        private SettingsModule module;

        private ComponentNineBuilder() {}

        /**
         * Reusing the builder reuses its SettingsModule, so two components built from it share
         * that module.
         */
        public CryptoComponent build() {
            if (module == null) {
                this.module = new SettingsModule();
            }
            return new ComponentNine(this);
        }
    }
}
