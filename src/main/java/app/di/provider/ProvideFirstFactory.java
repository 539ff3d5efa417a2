package app.di.provider;

import app.navigation.InstrumentIntentProvider;
import dagger.internal.Preconditions;

/**
 * Static provider for the first-service binding, delegating to NetworkModule.
 */
public final class ProvideFirstFactory {

  /**
   * Each call asks the module again, so callers get a fresh HomeNavigator each time.
   */
  public static InstrumentIntentProvider provideFirst(NetworkModule instance) {
    // Rejects a null result from the module method
    return Preconditions.checkNotNull(
        instance.createFirstService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
