package injection;

import app.di2.d_2;

import app.navigation.InstrumentIntentProvider;

public final class CacheServiceFactory {

    /**
     * Static so callers need no factory instance. It delegates to the module method.
     */
    public static InstrumentIntentProvider provideCacheService(ServiceModule instance) {
        return d_2.c(instance.provideCacheService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
