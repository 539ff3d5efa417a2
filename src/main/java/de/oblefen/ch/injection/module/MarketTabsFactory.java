/*
 * Supplies MarketTabs from PreferencesModule, which constructs a new MarketTabsFragment per call,
 * so each get() yields a separate fragment.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.MarketTabs;

public final class MarketTabsFactory implements Factory<MarketTabs> {
  private final PreferencesModule module;

  public MarketTabsFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public MarketTabs get() {
    // If the module returns null, checkNotNull throws with this message instead of returning.
    return Preconditions.checkNotNull(module.provideMarketTabs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MarketTabsFactory create(PreferencesModule module) {
    return new MarketTabsFactory(module);
  }
}
