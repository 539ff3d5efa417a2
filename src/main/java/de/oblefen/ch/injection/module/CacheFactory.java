/*
 * Supplies ChartPeriodTabs from CacheModule, which constructs a new ChartPeriodsFragment per call,
 * so each get() returns a fresh fragment.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.ChartPeriodTabs;

public final class CacheFactory implements Factory<ChartPeriodTabs> {
  private final CacheModule module;

  public CacheFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public ChartPeriodTabs get() {
    // A null here throws a NullPointerException with the given message and never reaches the
    // caller.
    return Preconditions.checkNotNull(module.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheFactory create(CacheModule module) {
    return new CacheFactory(module);
  }
}
