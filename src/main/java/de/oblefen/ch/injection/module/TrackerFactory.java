/*
 * Builds a NewsAutoSwipe by resolving an RxBus and a RemoteConfigManager from their providers and
 * passing both to the app module's provideSyncTask. Each get() resolves both dependencies again
 * and calls the module anew.
 */
package de.oblefen.ch.injection.module;

import app.core.RxBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import config.remote.RemoteConfigManager;
import news.NewsAutoSwipe;

import javax.inject.Provider;

public final class TrackerFactory implements Factory<NewsAutoSwipe> {
  private final AppModule module;

  private final Provider<RxBus> busProvider;

  private final Provider<RemoteConfigManager> configProvider;

  public TrackerFactory(AppModule module, Provider<RxBus> busProvider,
      Provider<RemoteConfigManager> configProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NewsAutoSwipe get() {
    // Java evaluates arguments left to right, so the bus is fetched before the config, and a null
    // from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSyncTask(busProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackerFactory create(AppModule module, Provider<RxBus> busProvider,
      Provider<RemoteConfigManager> configProvider) {
    return new TrackerFactory(module, busProvider, configProvider);
  }
}
