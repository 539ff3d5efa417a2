package app.inject;

import app.navigation.InstrumentIntentProvider;

import app.di2.d_2;

public final class ProvidersModuleFirstFactory {
    /**
     * Passes the module's result to d_2.c together with the null-return message.
     */
    public static InstrumentIntentProvider provideFirst(ProvidersModule instance) {
        return d_2.c(instance.provideFirst(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
