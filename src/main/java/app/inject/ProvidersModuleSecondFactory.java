package app.inject;

import app.fragment.factory.TitledFragmentFactory;
import dagger.internal.Preconditions;

public final class ProvidersModuleSecondFactory {
    /**
     * Passes the module's result to Preconditions.checkNotNull together with the null-return message.
     */
    public static TitledFragmentFactory provideSecond(ProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideSecond(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
