/*
 * Factory for the RealtimeSocketReceiver: on each get() it pulls a MarketRepository and a
 * RemoteConfigManager from their providers and passes them to AppModule.provideRepository, which
 * builds a new receiver from both. A null result throws NullPointerException with the fixed
 * message.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.market2.MarketRepository;
import app.core.RealtimeSocketReceiver;
import config.remote.RemoteConfigManager;

import javax.inject.Provider;

public final class AdRepositoryProvider implements Factory<RealtimeSocketReceiver> {
  private final AppModule appModule;
  private final Provider<MarketRepository> dataSourceProvider;
  private final Provider<RemoteConfigManager> sessionProvider;

  public AdRepositoryProvider(AppModule appModule,
      Provider<MarketRepository> dataSourceProvider,
      Provider<RemoteConfigManager> sessionProvider) {
    this.appModule = appModule;
    this.dataSourceProvider = dataSourceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override public RealtimeSocketReceiver get() {
    // Providers are read in argument order, repository first and config manager second, on every
    // call.
    return Preconditions.checkNotNull(appModule.provideRepository(dataSourceProvider.get(), sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdRepositoryProvider create(AppModule appModule,
      Provider<MarketRepository> dataSourceProvider, Provider<RemoteConfigManager> sessionProvider) {
    return new AdRepositoryProvider(appModule, dataSourceProvider, sessionProvider);
  }
}
