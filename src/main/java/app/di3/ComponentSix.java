/*
 * Supplies the stock bindings of StockComponent from a StockModule and a SyncModule that the
 * builder creates when missing. initialize feeds the SyncModule to ModuleProvideFactory2.create
 * for StockTabs and to AuthStoreProvider.module for FundTabs, wrapping each with
 * DoubleCheck.provider. The StockModule is only stored, and it is passed to CacheServiceFactory
 * and StorageFactory on each provideSession or provideCursor call.
 */
package app.di3;

import app.di2.DoubleCheck;
import app.fragment.factory.SubmenuFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.FundTabs;
import app.notifications.StockTabs;
import de.oblefen.ch.injection.module.AuthStoreProvider;
import de.oblefen.ch.injection.module.ModuleProvideFactory2;
import de.oblefen.ch.injection.module.SyncModule;
import injection.CacheServiceFactory;
import injection.StockModule;
import injection.StorageFactory;

import javax.inject.Provider;

public final class ComponentSix implements StockComponent {
    private StockModule connection;
    private Provider<StockTabs> provider;
    private Provider<FundTabs> secondProvider;

    /**
     * Both providers draw on the same SyncModule, which build() has already made non-null before
     * this runs.
     */
    private void initialize(final ComponentSixBuilder builder) {
        this.connection = builder.connectionBuilder;
        this.provider = DoubleCheck.provider(ModuleProvideFactory2.create(builder.module));
        this.secondProvider = DoubleCheck.provider(AuthStoreProvider.module(builder.module));
    }

    private ComponentSix(ComponentSixBuilder builder) {
        initialize(builder);
    }

    public static ComponentSixBuilder builder() {
        return new ComponentSixBuilder();
    }

    @Override
    public StockTabs provideValue() {
        return provider.get();
    }

    @Override
    public InstrumentIntentProvider provideSession() {
        return CacheServiceFactory.provideCacheService(connection);
    }

    @Override
    public SubmenuFragmentFactory provideCursor() {
        return StorageFactory.provideStorage(connection);
    }

    @Override
    public FundTabs provideSecondValue() {
        return secondProvider.get();
    }

    public static final class ComponentSixBuilder {
        private SyncModule module;

        private StockModule connectionBuilder;

        private ComponentSixBuilder() {}

        /**
         * Calling build() again keeps the modules from the first call, so such components share
         * them.
         */
        public StockComponent build() {
            if (connectionBuilder == null) {
                this.connectionBuilder = new StockModule();
            }
            if (module == null) {
                this.module = new SyncModule();
            }
            return new ComponentSix(this);
        }
    }
}
