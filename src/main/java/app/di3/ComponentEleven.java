/*
 * Supplies the bindings behind MainComponent from a MainModule and a PreferencesModule, both
 * created by the builder when still null. initialize passes the PreferencesModule once to
 * PrefsBFactory and to PrefsAFactory and wraps each result with DoubleCheck.provider. Those two
 * providers then serve every provideValue and provideSecondValue call. The MainModule is only
 * stored, and provideSession and provideCursor pass it to a static factory method on each call.
 */
package app.di3;

import app.di2.DoubleCheck;
import app.fragment.factory.MainFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import notifications.MainTabs;
import notifications.SecondaryMainTabs;
import de.oblefen.ch.injection.module.PrefsAFactory;
import de.oblefen.ch.injection.module.PrefsBFactory;
import de.oblefen.ch.injection.module.PreferencesModule;
import di.providers.CoreModuleProvideRepositoryFactory;
import di.providers.CoreModuleProvideStoreFactory;
import providers.MainModule;

import javax.inject.Provider;

public final class ComponentEleven implements MainComponent {
    private MainModule connection;
    private Provider<MainTabs> provider;
    private Provider<SecondaryMainTabs> secondProvider;

    /**
     * Needs a builder that has already been through build(), because the field copy and both
     * factory calls read builder state directly without null checks.
     */
    private void initialize(final ComponentElevenBuilder builder) {
        this.connection = builder.connectionBuilder;
        this.provider = DoubleCheck.provider(PrefsBFactory.create(builder.module));
        this.secondProvider = DoubleCheck.provider(PrefsAFactory.create(builder.module));
    }

    private ComponentEleven(ComponentElevenBuilder builder) {
        initialize(builder);
    }

    public static ComponentElevenBuilder builder() {
        return new ComponentElevenBuilder();
    }

    @Override
    public MainTabs provideValue() {
        return provider.get();
    }

    @Override
    public InstrumentIntentProvider provideSession() {
        return CoreModuleProvideStoreFactory.provide(connection);
    }

    @Override
    public MainFragmentFactory provideCursor() {
        return CoreModuleProvideRepositoryFactory.provide(connection);
    }

    @Override
    public SecondaryMainTabs provideSecondValue() {
        return secondProvider.get();
    }

    public static final class ComponentElevenBuilder {
        private PreferencesModule module;

        private MainModule connectionBuilder;

        private ComponentElevenBuilder() {}

        /**
         * Defaults are filled in only for null fields, so reusing this builder yields components
         * that share the same two module objects.
         */
        public MainComponent build() {
            if (connectionBuilder == null) {
                this.connectionBuilder = new MainModule();
            }
            if (module == null) {
                this.module = new PreferencesModule();
            }
            return new ComponentEleven(this);
        }
    }
}
