package injection;

import app.fragment.factory.SubmenuFragmentFactory;
import app.navigation.InstrumentIntentProvider;

import dagger.Module;
import dagger.Provides;

import providers.DefaultInstrumentIntentProvider;
import app.navigation2.FragmentFactory;

@Module
public class ServiceModule {

    @Provides
    InstrumentIntentProvider provideCacheService() {
        return new DefaultInstrumentIntentProvider();
    }


    @Provides
    SubmenuFragmentFactory provideStorage() {
        return new FragmentFactory();
    }

}
