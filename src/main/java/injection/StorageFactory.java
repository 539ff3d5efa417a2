/*
 * Static provider that calls provideStorage on the given ServiceModule and throws through Dagger's
 * Preconditions if the returned SubmenuFragmentFactory is null.
 */
package injection;

import app.fragment.factory.SubmenuFragmentFactory;
import dagger.internal.Preconditions;

public final class StorageFactory {

    public static SubmenuFragmentFactory provideStorage(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
