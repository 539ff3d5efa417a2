/*
 * Supplies ChartPeriodTabs from the app module's provideTimeStore, which is a second route to that
 * type besides CacheFactory and its CacheModule.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.ChartPeriodTabs;

public final class TimeStoreFactory implements Factory<ChartPeriodTabs> {
  private final AppModule module;

  public TimeStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ChartPeriodTabs get() {
    // A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideTimeStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimeStoreFactory create(AppModule module) {
    return new TimeStoreFactory(module);
  }
}
