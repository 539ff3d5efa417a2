package di2;

import app.fragment.factory.RangedFragmentFactory;

import app.di2.d_2;

public final class SettingsProvider {

    /**
     * Static entry point needing only a module; each call yields a fresh FragmentFactory.
     */
    public static RangedFragmentFactory provideSettings(ServiceModule instance) {
        return d_2.c(instance.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
