/*
 * Factory yielding the EtfTabs from AppModule.provideStatsStore, a new PlainTabPage per get()
 * call; a null result throws NullPointerException with the fixed message.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.EtfTabs;

public final class ConfigStoreProvider implements Factory<EtfTabs> {
  private final AppModule module;
  public ConfigStoreProvider(AppModule module) {
    this.module = module;
  }

  @Override public EtfTabs get() {
    return Preconditions.checkNotNull(module.provideStatsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigStoreProvider create(AppModule module) {
    return new ConfigStoreProvider(module);
  }
}
