/*
 * Asks a ServiceModule for its intent provider and throws a NullPointerException with the given
 * message if it returns null.
 */
package di2;

import app.navigation.InstrumentIntentProvider;
import dagger.internal.Preconditions;

public final class StoreProvider {

    public static InstrumentIntentProvider provideStore(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
