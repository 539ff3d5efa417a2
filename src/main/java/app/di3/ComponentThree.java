/*
 * Builds the analysis bindings of AnalysisComponent from a ConnectionModule and a CoreModule, each
 * defaulted by the builder when null. In initialize the CoreModule goes to AdThemeProvider.module
 * for QuoteTabs and to AdServiceProvider.module for AnalysisTabs, and both are wrapped by
 * DoubleCheck.provider. The ConnectionModule is kept and passed to a static create method on every
 * provideConnection or provideSession call. The only route to an instance is builder().build(),
 * since the constructor is private.
 */
package app.di3;

import app.di2.DoubleCheck;
import app.fragment.factory.TabbedFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.AnalysisTabs;
import notifications.QuoteTabs;
import de.oblefen.ch.injection.module.AdServiceProvider;
import de.oblefen.ch.injection.module.AdThemeProvider;
import de.oblefen.ch.injection.module.CoreModule;
import analysis.ConnectionModule;
import analysis.InstrumentIntentProviderFactory;
import analysis.TabbedFragmentFactoryProvider;

import javax.inject.Provider;

public final class ComponentThree implements AnalysisComponent {
    private ConnectionModule connection;
    private Provider<QuoteTabs> provider;
    private Provider<AnalysisTabs> secondProvider;

    private void initialize(final ComponentThreeBuilder builder) {
        this.connection = builder.connectionBuilder;
        this.provider = DoubleCheck.provider(AdThemeProvider.module(builder.module));
        this.secondProvider = DoubleCheck.provider(AdServiceProvider.module(builder.module));
    }

    /**
     * Depends on connection being set by initialize. The constructor always runs initialize first,
     * so the field is filled before any caller can reach this method.
     */
    @Override
    public TabbedFragmentFactory provideConnection() {
        return TabbedFragmentFactoryProvider.create(connection);
    }

    private ComponentThree(ComponentThreeBuilder builder) {
        initialize(builder);
    }

    public static ComponentThreeBuilder builder() {
        return new ComponentThreeBuilder();
    }

    @Override
    public QuoteTabs provideValue() {
        return provider.get();
    }

    @Override
    public InstrumentIntentProvider provideSession() {
        return InstrumentIntentProviderFactory.create(connection);
    }

    @Override
    public AnalysisTabs provideSecondValue() {
        return secondProvider.get();
    }

    public static final class ComponentThreeBuilder {
        private CoreModule module;

        private ConnectionModule connectionBuilder;

        private ComponentThreeBuilder() {}

        /**
         * Both modules are made non-null here before the component is constructed.
         */
        public AnalysisComponent build() {
            if (connectionBuilder == null) {
                this.connectionBuilder = new ConnectionModule();
            }
            if (module == null) {
                this.module = new CoreModule();
            }
            return new ComponentThree(this);
        }
    }
}
