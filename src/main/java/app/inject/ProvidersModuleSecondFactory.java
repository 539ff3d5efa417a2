package app.inject;

import app.fragment.factory.TitledFragmentFactory;

import app.di2.d_2;

public final class ProvidersModuleSecondFactory {
    /**
     * Passes the module's result to d_2.c together with the null-return message.
     */
    public static TitledFragmentFactory provideSecond(ProvidersModule instance) {
        return d_2.c(instance.provideSecond(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
