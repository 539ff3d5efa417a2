/*
 * Asks a ServiceModule for its fragment factory and throws a NullPointerException with the given
 * message if it returns null.
 */
package di2;

import app.fragment.factory.RangedFragmentFactory;
import dagger.internal.Preconditions;

public final class SettingsProvider {

    public static RangedFragmentFactory provideSettings(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
