/*
 * Gets the MainFragmentFactory from CoreModule.provideRepository and throws a NullPointerException
 * with the given message if it is null.
 */
package di.providers;

import app.fragment.factory.MainFragmentFactory;
import dagger.internal.Preconditions;

public final class CoreModuleProvideRepositoryFactory {

  public static MainFragmentFactory provide(CoreModule instance) {
    return Preconditions.checkNotNull(instance.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
