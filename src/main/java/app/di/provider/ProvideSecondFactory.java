package app.di.provider;

import app.fragment.factory.DetailFragmentFactory;
import app.di2.d_2;

/**
 * Static provider for the second-service binding, delegating to NetworkModule.
 */
public final class ProvideSecondFactory {

  /**
   * Each call asks the module again, so callers get a fresh FragmentFactory each time.
   */
  public static DetailFragmentFactory provideSecond(NetworkModule instance) {
    // Rejects a null result from the module method
    return d_2.c(
        instance.createSecondService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
