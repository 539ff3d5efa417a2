package di2;

import app.navigation.InstrumentIntentProvider;

import app.di2.d_2;

public final class StoreProvider {

    /**
     * Static entry point needing only a module; each call yields a fresh CommodityNavigator.
     */
    public static InstrumentIntentProvider provideStore(ServiceModule instance) {
        return d_2.c(instance.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
