package di.providers;

import app.fragment.factory.MainFragmentFactory;

import app.di2.d_2;

public final class CoreModuleProvideRepositoryFactory {

  /**
   * Each call gets a new ShareFragmentFactory from the module's provideRepository.
   */
  public static MainFragmentFactory provide(CoreModule instance) {
    return d_2.c(instance.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
