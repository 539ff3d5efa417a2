/*
 * Dagger module binding InstrumentIntentProvider to DefaultInstrumentIntentProvider and
 * SubmenuFragmentFactory to DefaultSubmenuFragmentFactory; neither method is scoped, so each
 * request builds a new instance.
 */
package injection;

import app.fragment.factory.SubmenuFragmentFactory;
import app.navigation.InstrumentIntentProvider;

import dagger.Module;
import dagger.Provides;

import providers.DefaultInstrumentIntentProvider;
import providers.DefaultSubmenuFragmentFactory;

@Module
public class ServiceModule {

    @Provides
    InstrumentIntentProvider provideCacheService() {
        return new DefaultInstrumentIntentProvider();
    }


    @Provides
    SubmenuFragmentFactory provideStorage() {
        return new DefaultSubmenuFragmentFactory();
    }

}
