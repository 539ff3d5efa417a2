/*
 * Gets the InstrumentIntentProvider from CoreModule.provideStore and throws a NullPointerException
 * if the module returns null.
 */
package di.providers;

import app.navigation.InstrumentIntentProvider;
import dagger.internal.Preconditions;

public final class CoreModuleProvideStoreFactory {

  public static InstrumentIntentProvider provide(CoreModule instance) {
    return Preconditions.checkNotNull(instance.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
