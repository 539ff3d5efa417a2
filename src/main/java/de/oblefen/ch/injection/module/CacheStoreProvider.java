/*
 * Factory yielding the ReportTabs from TrackingModule.provideCacheStore, which builds a new
 * DerivativePagesFragment on each get(); a null result throws NullPointerException with the fixed
 * message.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.ReportTabs;

public final class CacheStoreProvider implements Factory<ReportTabs> {
  private final TrackingModule module;
  public CacheStoreProvider(TrackingModule module) {
    this.module = module;
  }

  @Override public ReportTabs get() {
    return Preconditions.checkNotNull(module.provideCacheStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheStoreProvider create(TrackingModule module) {
    return new CacheStoreProvider(module);
  }
}
