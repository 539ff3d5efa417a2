package injection;

import app.di2.d_2;

import app.fragment.factory.SubmenuFragmentFactory;

public final class StorageFactory {

    /**
     * Static so callers need no factory instance. It delegates to the module method.
     */
    public static SubmenuFragmentFactory provideStorage(ServiceModule instance) {
        return d_2.c(instance.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
