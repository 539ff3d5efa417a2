/*
 * Factory yielding CommodityTabs from CoreModule.provideCommodityTabs on each get() call; a null
 * result throws NullPointerException with the fixed message instead of being passed on.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.CommodityTabs;

public final class PeriodTabsProvider implements Factory<CommodityTabs> {
  private final CoreModule module;
  public PeriodTabsProvider(CoreModule module) {
    this.module = module;
  }

  @Override public CommodityTabs get() {
    return Preconditions.checkNotNull(module.provideCommodityTabs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PeriodTabsProvider create(CoreModule module) {
    return new PeriodTabsProvider(module);
  }
}
