/*
 * Supplies FilterableTabs by calling the app module's provideSettings on every get().
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import app.notifications.FilterableTabs;

public final class AppSettingsFactory implements Factory<FilterableTabs> {
  private final AppModule module;

  public AppSettingsFactory(AppModule module) {
    this.module = module;
  }

  public static AppSettingsFactory create(AppModule module) {
    return new AppSettingsFactory(module);
  }

  @Override
  public FilterableTabs get() {
    // No null check is applied, so a null from the module reaches the caller.
    return module.provideSettings();
  }
}
