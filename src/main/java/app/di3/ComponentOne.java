/*
 * Holds one DetailTabs binding for AnalysisDetailView. build() supplies a DebugModule if none is
 * set, and initialize passes it to DebugFactory.create and wraps the result with
 * DoubleCheck.provider. provideValue delegates to that provider.
 */
package app.di3;

import app.di2.DoubleCheck;
import notifications.DetailTabs;
import de.oblefen.ch.injection.module.DebugFactory;
import de.oblefen.ch.injection.module.DebugModule;

import javax.inject.Provider;

public final class ComponentOne implements AnalysisDetailView {
    private Provider<DetailTabs> provider;

    /**
     * Runs once per component, so each ComponentOne gets its own wrapped provider even when built
     * from a shared builder.
     */
    private void initialize(final ComponentOneBuilder builder) {
        this.provider = DoubleCheck.provider(DebugFactory.create(builder.module));
    }

    private ComponentOne(ComponentOneBuilder builder) {
        initialize(builder);
    }

    public static ComponentOneBuilder builder() {
        return new ComponentOneBuilder();
    }

    @Override
    public DetailTabs provideValue() {
        return provider.get();
    }

    public static final class ComponentOneBuilder {
        private DebugModule module;

        private ComponentOneBuilder() {}

        public AnalysisDetailView build() {
            if (module == null) {
                this.module = new DebugModule();
            }
            return new ComponentOne(this);
        }
    }
}
