package app.inject;

import app.navigation.InstrumentIntentProvider;
import dagger.internal.Preconditions;

public final class ProvidersModuleFirstFactory {
    /**
     * Passes the module's result to Preconditions.checkNotNull together with the null-return message.
     */
    public static InstrumentIntentProvider provideFirst(ProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideFirst(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
