/*
 * Static provider that calls provideCacheService on the given ServiceModule and throws through
 * Dagger's Preconditions if the result is null.
 */
package injection;

import app.navigation.InstrumentIntentProvider;
import dagger.internal.Preconditions;

public final class CacheServiceFactory {

    public static InstrumentIntentProvider provideCacheService(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideCacheService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
