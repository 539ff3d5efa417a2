/*
 * Backs CurrencyComponent with one wrapped provider and two unwrapped factory calls. The builder
 * fills in a NetworkModule and a SingletonModule when they are null. initialize keeps the
 * NetworkModule and feeds the SingletonModule to RemoteStoreFactory, wrapping the result with
 * DoubleCheck.provider for provideValue. provideSession and provideCursor pass the stored
 * NetworkModule to static factory methods on every call, so their results come straight from those
 * factories.
 */
package app.di3;

import app.di2.DoubleCheck;
import app.fragment.factory.DetailFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.CurrencyTabs;
import app.di.provider.NetworkModule;
import app.di.provider.ProvideFirstFactory;
import app.di.provider.ProvideSecondFactory;
import de.oblefen.ch.injection.module.RemoteStoreFactory;
import de.oblefen.ch.injection.module.SingletonModule;

import javax.inject.Provider;

public final class ComponentSeven implements CurrencyComponent {
    private NetworkModule connection;
    private Provider<CurrencyTabs> provider;

    /**
     * Only the NetworkModule reference is kept and no provider is built from it, so the factory
     * methods that use it run anew on each call.
     */
    private void initialize(final ComponentSevenBuilder builder) {
        this.connection = builder.connectionBuilder;
        this.provider = DoubleCheck.provider(RemoteStoreFactory.create(builder.module));
    }

    private ComponentSeven(ComponentSevenBuilder builder) {
        initialize(builder);
    }

    public static ComponentSevenBuilder builder() {
        return new ComponentSevenBuilder();
    }

    @Override
    public CurrencyTabs provideValue() {
        return provider.get();
    }

    @Override
    public InstrumentIntentProvider provideSession() {
        return ProvideFirstFactory.provideFirst(connection);
    }

    @Override
    public DetailFragmentFactory provideCursor() {
        return ProvideSecondFactory.provideSecond(connection);
    }

    public static final class ComponentSevenBuilder {
        private SingletonModule module;

        private NetworkModule connectionBuilder;

        private ComponentSevenBuilder() {}

        /**
         * Both defaults are set before the constructor runs, since initialize reads the builder
         * fields without any checks.
         */
        public CurrencyComponent build() {
            if (connectionBuilder == null) {
                this.connectionBuilder = new NetworkModule();
            }
            if (module == null) {
                this.module = new SingletonModule();
            }
            return new ComponentSeven(this);
        }
    }
}
