package app.di.provider;

import app.di2.d_2;
import app.navigation.InstrumentIntentProvider;

/**
 * Static provider for the first-service binding, delegating to NetworkModule.
 */
public final class ProvideFirstFactory {

  /**
   * Each call asks the module again, so callers get a fresh HomeNavigator each time.
   */
  public static InstrumentIntentProvider provideFirst(NetworkModule instance) {
    // Rejects a null result from the module method
    return d_2.c(
        instance.createFirstService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
