/*
 * Dagger factory that builds MarketRepository from four providers, passing their values to the
 * constructor in the order string service, bang service, preferences, chart service.
 */
package app.market2;

import app.elneto.Preferences;

import dagger.internal.Factory;
import de.oblefen.net.common.data.remote.BangService;
import de.oblefen.net.common.data.remote.ChartService;
import de.oblefen.net.common.data.remote.StringService;

import javax.inject.Provider;

public final class MarketRepositoryFactory implements Factory<MarketRepository> {
  /**
   * Providers are stored unread, so dependencies are resolved only when get is called.
   */
  private final Provider<StringService> stringServiceProvider;

  private final Provider<BangService> bangServiceProvider;

  private final Provider<Preferences> settingsProvider;

  private final Provider<ChartService> chartServiceProvider;

  public MarketRepositoryFactory(
        Provider<StringService> stringServiceProvider,
        Provider<BangService> bangServiceProvider,
        Provider<Preferences> settingsProvider,
        Provider<ChartService> chartServiceProvider) {
    this.stringServiceProvider = stringServiceProvider;
    this.bangServiceProvider = bangServiceProvider;
    this.settingsProvider = settingsProvider;
    this.chartServiceProvider = chartServiceProvider;
  }

  @Override
  public MarketRepository get() {
    return new MarketRepository(
            stringServiceProvider.get(),
            bangServiceProvider.get(),
            settingsProvider.get(),
            chartServiceProvider.get());
  }

  /**
   * Static shortcut that only wraps the given providers; none is read until get runs.
   */
  public static MarketRepositoryFactory create(
      Provider<StringService> stringServiceProvider,
      Provider<BangService> bangServiceProvider,
      Provider<Preferences> settingsProvider,
      Provider<ChartService> chartServiceProvider) {
    return new MarketRepositoryFactory(
        stringServiceProvider,
        bangServiceProvider,
        settingsProvider,
        chartServiceProvider);
  }
}
