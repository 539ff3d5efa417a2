/*
 * Provides the news bindings declared by NewsComponent, built from a NewsModule and a
 * TrackingModule that the builder supplies when absent. The TrackingModule is passed once to
 * SessionStoreProvider.module and CacheStoreProvider.module. The results, wrapped by
 * DoubleCheck.provider, back provideValue and provideSecondValue. The NewsModule stays in a field
 * and goes to a static create method on each provideSession or provideStatement call.
 */
package app.di3;

import app.di2.DoubleCheck;
import app.fragment.factory.ContentFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.notifications.NewsTabs;
import app.notifications.ReportTabs;
import de.oblefen.ch.injection.module.CacheStoreProvider;
import de.oblefen.ch.injection.module.SessionStoreProvider;
import de.oblefen.ch.injection.module.TrackingModule;
import news.ContentFragmentFactoryProvider;
import news.NewsIntentProviderFactory;
import news.NewsModule;

import javax.inject.Provider;

public final class ComponentFive implements NewsComponent {
    private NewsModule connection;
    private Provider<NewsTabs> provider;
    private Provider<ReportTabs> secondProvider;

    /**
     * Both providers are made from the one TrackingModule held by the builder, so they depend on
     * the same module instance.
     */
    private void initialize(final ComponentFiveBuilder builder) {
        this.connection = builder.connectionBuilder;
        this.provider = DoubleCheck.provider(SessionStoreProvider.module(builder.module));
        this.secondProvider = DoubleCheck.provider(CacheStoreProvider.module(builder.module));
    }

    private ComponentFive(ComponentFiveBuilder builder) {
        initialize(builder);
    }

    public static ComponentFiveBuilder builder() {
        return new ComponentFiveBuilder();
    }

    @Override
    public NewsTabs provideValue() {
        return provider.get();
    }

    @Override
    public InstrumentIntentProvider provideSession() {
        return NewsIntentProviderFactory.create(connection);
    }

    @Override
    public ContentFragmentFactory provideStatement() {
        return ContentFragmentFactoryProvider.create(connection);
    }

    @Override
    public ReportTabs provideSecondValue() {
        return secondProvider.get();
    }

    public static final class ComponentFiveBuilder {
        private TrackingModule module;

        private NewsModule connectionBuilder;

        private ComponentFiveBuilder() {}

        /**
         * The null checks let build() run with no prior setup; on a repeated call the modules from
         * the first call are reused.
         */
        public NewsComponent build() {
            if (connectionBuilder == null) {
                this.connectionBuilder = new NewsModule();
            }
            if (module == null) {
                this.module = new TrackingModule();
            }
            return new ComponentFive(this);
        }
    }
}
