/*
 * Offers one FilterableTabs binding for FilterableComponent. build() creates a ServiceModule when
 * none is set, and initialize passes it to ServiceFactory.create and wraps the result with
 * DoubleCheck.provider. provideValue reads from that provider on each call.
 */
package app.di3;

import app.di2.DoubleCheck;
import app.notifications.FilterableTabs;
import de.oblefen.ch.injection.module.ServiceFactory;
import de.oblefen.ch.injection.module.ServiceModule;

import javax.inject.Provider;

public final class ComponentTwo implements FilterableComponent {
    private Provider<FilterableTabs> provider;

    private void initialize(final ComponentTwoBuilder builder) {
        this.provider = DoubleCheck.provider(ServiceFactory.create(builder.module));
    }

    private ComponentTwo(ComponentTwoBuilder builder) {
        initialize(builder);
    }

    public static ComponentTwoBuilder builder() {
        return new ComponentTwoBuilder();
    }

    @Override
    public FilterableTabs provideValue() {
        return provider.get();
    }

    public static final class ComponentTwoBuilder {
        private ServiceModule module;

        private ComponentTwoBuilder() {}

        /**
         * A second build() on the same builder reuses its ServiceModule, so both components share
         * it.
         */
        public FilterableComponent build() {
            if (module == null) {
                this.module = new ServiceModule();
            }
            return new ComponentTwo(this);
        }
    }
}
