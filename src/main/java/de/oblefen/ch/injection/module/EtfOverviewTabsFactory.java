/*
 * Supplies EtfPagesTabs from AnalyticsModule, which builds a new EtfOverviewPagesFragment per
 * call, so each get() gives a separate fragment.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.EtfPagesTabs;

public final class EtfOverviewTabsFactory implements Factory<EtfPagesTabs> {
  private final AnalyticsModule module;

  public EtfOverviewTabsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public EtfPagesTabs get() {
    // A null result throws rather than reaching the caller.
    return Preconditions.checkNotNull(module.provideEtfOverviewTabs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EtfOverviewTabsFactory create(AnalyticsModule module) {
    return new EtfOverviewTabsFactory(module);
  }
}
