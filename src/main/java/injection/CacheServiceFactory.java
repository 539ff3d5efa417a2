package injection;

import app.di2.b_2;
import app.di2.d_2;

import app.navigation.InstrumentIntentProvider;

public final class CacheServiceFactory implements b_2<InstrumentIntentProvider> {

    /**
     * Static so callers need no factory instance. It delegates to the module method.
     */
    public static InstrumentIntentProvider provideCacheService(ServiceModule instance) {
        return d_2.c(instance.provideCacheService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
