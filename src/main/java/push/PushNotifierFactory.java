/*
 * Factory that creates a PushNotifier through its no-argument constructor and then fills its six
 * injected fields from the given providers. Each get() calls every provider and returns a fresh
 * instance; this class caches nothing.
 */
package push;

import android.content.Context;

import app.elneto.DatabaseStore;
import app.elneto.Preferences;
import app.market2.MarketRepository;

import config.remote.RemoteConfigManager;

import dagger.internal.Factory;
import io.reactivex.Observable;
import java.util.List;

import javax.inject.Provider;

public final class PushNotifierFactory implements Factory<PushNotifier> {
  /**
   * Providers are kept unresolved, so each dependency is fetched only when get() runs, once per
   * created instance.
   */
  private final Provider<RemoteConfigManager> apiProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<DatabaseStore> repositoryProvider;

  private final Provider<MarketRepository> appConfigProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Observable<List<Integer>>> notificationTypesProvider;

  public PushNotifierFactory(
      Provider<RemoteConfigManager> apiProvider,
      Provider<Preferences> preferencesProvider,
      Provider<DatabaseStore> repositoryProvider,
      Provider<MarketRepository> appConfigProvider,
      Provider<Context> contextProvider,
      Provider<Observable<List<Integer>>> notificationTypesProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.contextProvider = contextProvider;
    this.notificationTypesProvider = notificationTypesProvider;
  }

  @Override
  public PushNotifier get() {
    // The fields are assigned only after construction, so the PushNotifier constructor must not
    // rely on any of them.
    PushNotifier instance = new PushNotifier();
    PushNotifierMembersInjector.setApi(instance, apiProvider.get());
    PushNotifierMembersInjector.setPreferences(instance, preferencesProvider.get());
    PushNotifierMembersInjector.setNotificationRepository(instance, repositoryProvider.get());
    PushNotifierMembersInjector.setAppConfig(instance, appConfigProvider.get());
    PushNotifierMembersInjector.setContext(instance, contextProvider.get());
    PushNotifierMembersInjector.setNotificationTypes(instance, notificationTypesProvider.get());
    return instance;
  }

  /**
   * Static creation method, equivalent to the constructor, that takes the providers in the same
   * order.
   */
  public static PushNotifierFactory create(
      Provider<RemoteConfigManager> apiProvider,
      Provider<Preferences> preferencesProvider,
      Provider<DatabaseStore> repositoryProvider,
      Provider<MarketRepository> appConfigProvider,
      Provider<Context> contextProvider,
      Provider<Observable<List<Integer>>> notificationTypesProvider) {
    return new PushNotifierFactory(
        apiProvider,
        preferencesProvider,
        repositoryProvider,
        appConfigProvider,
        contextProvider,
        notificationTypesProvider);
  }
}
