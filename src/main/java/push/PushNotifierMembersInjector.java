/*
 * Static setters that write PushNotifier's package-private injected fields directly, which
 * requires this class to stay in the same package. PushNotifierFactory calls each one once per
 * created instance.
 */
package push;

import android.content.Context;

import app.elneto.DatabaseStore;
import app.elneto.Preferences;
import app.market2.MarketRepository;

import config.remote.RemoteConfigManager;

import io.reactivex.Observable;
import java.util.List;

public final class PushNotifierMembersInjector {
  public static void setContext(PushNotifier instance, Context context) {
    instance.context = context;
  }

  public static void setAppConfig(PushNotifier instance, MarketRepository appConfig) {
    instance.appConfig = appConfig;
  }

  public static void setNotificationRepository(PushNotifier instance,
      DatabaseStore notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void setApi(PushNotifier instance, RemoteConfigManager api) {
    instance.api = api;
  }

  public static void setPreferences(PushNotifier instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void setNotificationTypes(PushNotifier instance,
      Observable<List<Integer>> notificationTypes) {
    instance.notificationTypes = notificationTypes;
  }
}
