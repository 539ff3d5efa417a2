/*
 * Dagger factory that builds a new `LimitsManager` on each `get()` from three providers. The field
 * names do not match the types they provide; only the argument order passed to the constructor
 * matters.
 */
package app.limits;

import dagger.internal.Factory;

import app.elneto.DatabaseStore;
import app.elneto.Preferences;
import app.market2.MarketRepository;

import javax.inject.Provider;

public final class LimitsManagerFactory implements Factory<LimitsManager> {
  private final Provider<DatabaseStore> limitsApiProvider;

  private final Provider<MarketRepository> prefsProvider;

  private final Provider<Preferences> storeProvider;

  public LimitsManagerFactory(
      Provider<DatabaseStore> limitsApiProvider,
      Provider<MarketRepository> prefsProvider,
      Provider<Preferences> storeProvider) {
    this.limitsApiProvider = limitsApiProvider;
    this.prefsProvider = prefsProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public LimitsManager get() {
    // Arguments must follow the constructor order: store, market repository, preferences. Each
    // call builds a fresh instance from the providers' current values.
    return new LimitsManager(limitsApiProvider.get(), prefsProvider.get(), storeProvider.get());
  }

  public static LimitsManagerFactory create(
      Provider<DatabaseStore> limitsApiProvider,
      Provider<MarketRepository> prefsProvider,
      Provider<Preferences> storeProvider) {
    return new LimitsManagerFactory(limitsApiProvider, prefsProvider, storeProvider);
  }
}
