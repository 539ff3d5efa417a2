package di.providers;

import app.navigation.InstrumentIntentProvider;

import app.di2.d_2;

public final class CoreModuleProvideStoreFactory {

  /**
   * Each call gets a new ShareNavigator from the module's provideStore.
   */
  public static InstrumentIntentProvider provide(CoreModule instance) {
    return d_2.c(instance.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
