/*
 * Wires the depot bindings of DepotComponent from a DepotConnectionModule and a DataServiceModule,
 * each made by the builder if still null. During initialize the DataServiceModule goes to
 * FeedServiceProvider.module for the DepotTabs provider and to DataServiceProvider.module for the
 * ChartTabs provider, and both are wrapped by DoubleCheck.provider. provideSession and
 * provideTransaction skip that wrapping and call a static create method with the stored
 * DepotConnectionModule each time.
 */
package app.di3;

import app.di2.DoubleCheck;
import fragment.TransactionFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.ChartTabs;
import app.notifications.DepotTabs;
import de.oblefen.ch.injection.module.DataServiceModule;
import de.oblefen.ch.injection.module.DataServiceProvider;
import de.oblefen.ch.injection.module.FeedServiceProvider;
import depot.DepotConnectionModule;
import depot.DepotIntentProviderFactory;
import depot.TransactionFragmentFactoryProvider;

import javax.inject.Provider;

public final class ComponentFour implements DepotComponent {
    private DepotConnectionModule connection;
    private Provider<DepotTabs> provider;
    private Provider<ChartTabs> secondProvider;

    /**
     * The connection copy and the two provider setups read the builder directly, which build() has
     * already filled with non-null modules.
     */
    private void initialize(final ComponentFourBuilder builder) {
        this.connection = builder.connectionBuilder;
        this.provider = DoubleCheck.provider(FeedServiceProvider.module(builder.module));
        this.secondProvider = DoubleCheck.provider(DataServiceProvider.module(builder.module));
    }

    private ComponentFour(ComponentFourBuilder builder) {
        initialize(builder);
    }

    public static ComponentFourBuilder builder() {
        return new ComponentFourBuilder();
    }

    @Override
    public DepotTabs provideValue() {
        return provider.get();
    }

    @Override
    public InstrumentIntentProvider provideSession() {
        return DepotIntentProviderFactory.create(connection);
    }

    @Override
    public TransactionFragmentFactory provideTransaction() {
        return TransactionFragmentFactoryProvider.create(connection);
    }

    @Override
    public ChartTabs provideSecondValue() {
        return secondProvider.get();
    }

    public static final class ComponentFourBuilder {
        private DataServiceModule module;

        private DepotConnectionModule connectionBuilder;

        private ComponentFourBuilder() {}

        /**
         * Each null field gets a new default module before the component is constructed, so the
         * constructor never sees a null module.
         */
        public DepotComponent build() {
            if (connectionBuilder == null) {
                this.connectionBuilder = new DepotConnectionModule();
            }
            if (module == null) {
                this.module = new DataServiceModule();
            }
            return new ComponentFour(this);
        }
    }
}
