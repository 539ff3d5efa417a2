/*
 * Assembles the navigation bindings behind BondComponent from two modules that the builder creates
 * when they are absent. The StorageModule is used once, in initialize, to make the BondTabs and
 * IndexTabs providers, and each is wrapped by DoubleCheck.provider. The NavigationModule is kept
 * in a field and handed to a static factory on each provideSession or provideCursor call, with no
 * wrapper. Instances come only from builder().build(), because the constructor is private.
 */
package app.di3;

import app.di2.DoubleCheck;
import app.fragment.factory.NavigationFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.BondTabs;
import app.notifications.IndexTabs;
import de.oblefen.ch.injection.module.StorageModule;
import de.oblefen.ch.injection.module.StoreAFactory;
import de.oblefen.ch.injection.module.StoreBFactory;
import bond.NavigationFragmentFactoryProvider;
import bond.NavigationIntentProviderFactory;
import bond.NavigationModule;

import javax.inject.Provider;

public final class ComponentEight implements BondComponent {
    private NavigationModule connection;
    private Provider<BondTabs> provider;
    private Provider<IndexTabs> secondProvider;

    /**
     * Called only from the constructor, after build() has replaced any null module, so
     * StoreBFactory and StoreAFactory both receive the same non-null StorageModule.
     */
    private void initialize(final ComponentEightBuilder builder) {
        this.connection = builder.connectionBuilder;
        this.provider = DoubleCheck.provider(StoreBFactory.create(builder.module));
        this.secondProvider = DoubleCheck.provider(StoreAFactory.create(builder.module));
    }

    private ComponentEight(ComponentEightBuilder builder) {
        initialize(builder);
    }

    public static ComponentEightBuilder builder() {
        return new ComponentEightBuilder();
    }

    @Override
    public BondTabs provideValue() {
        return provider.get();
    }

    @Override
    public InstrumentIntentProvider provideSession() {
        return NavigationIntentProviderFactory.create(connection);
    }

    @Override
    public NavigationFragmentFactory provideCursor() {
        return NavigationFragmentFactoryProvider.create(connection);
    }

    @Override
    public IndexTabs provideSecondValue() {
        return secondProvider.get();
    }

    public static final class ComponentEightBuilder {
        private StorageModule module;

        private NavigationModule connectionBuilder;

        private ComponentEightBuilder() {}

        /**
         * A second build() on the same builder finds both fields already set and reuses them, so
         * the two components share one NavigationModule and one StorageModule.
         */
        public BondComponent build() {
            if (connectionBuilder == null) {
                this.connectionBuilder = new NavigationModule();
            }
            if (module == null) {
                this.module = new StorageModule();
            }
            return new ComponentEight(this);
        }
    }
}
