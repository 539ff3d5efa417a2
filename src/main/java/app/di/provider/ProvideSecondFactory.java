package app.di.provider;

import app.fragment.factory.DetailFragmentFactory;
import dagger.internal.Preconditions;

/**
 * Static provider for the second-service binding, delegating to NetworkModule.
 */
public final class ProvideSecondFactory {

  /**
   * Each call asks the module again, so callers get a fresh FragmentFactory each time.
   */
  public static DetailFragmentFactory provideSecond(NetworkModule instance) {
    // Rejects a null result from the module method
    return Preconditions.checkNotNull(
        instance.createSecondService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
