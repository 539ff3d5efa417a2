/*
 * Provides one ConfigTabs binding for MarkerComponent. build() creates a ConfigModule when none is
 * set, and initialize hands it to ConfigFactory.create and wraps the result with
 * DoubleCheck.provider. provideValue returns whatever that provider yields.
 */
package app.di3;

import app.di2.DoubleCheck;
import notifications.ConfigTabs;
import de.oblefen.ch.injection.module.ConfigFactory;
import de.oblefen.ch.injection.module.ConfigModule;

import javax.inject.Provider;

public final class ComponentTen implements MarkerComponent {
    private Provider<ConfigTabs> provider;

    private void initialize(final ComponentTenBuilder builder) {
        this.provider = DoubleCheck.provider(ConfigFactory.create(builder.module));
    }

    private ComponentTen(ComponentTenBuilder builder) {
        initialize(builder);
    }

    public static ComponentTenBuilder builder() {
        return new ComponentTenBuilder();
    }

    @Override
    public ConfigTabs provideValue() {
        return provider.get();
    }

    public static final class ComponentTenBuilder {
        private ConfigModule module;

        private ComponentTenBuilder() {}

        /**
         * Only a null module is replaced, so repeated builds from one builder share the same
         * ConfigModule.
         */
        public MarkerComponent build() {
            if (module == null) {
                this.module = new ConfigModule();
            }
            return new ComponentTen(this);
        }
    }
}
