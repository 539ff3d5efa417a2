/*
 * Supplies BondInstrumentTabs from NetworkModule, whose provider builds a new
 * BondInstrumentsFragment on each call, so every get() yields a distinct fragment.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.BondInstrumentTabs;

public final class BondInstrumentTabsFactory implements Factory<BondInstrumentTabs> {
  private final NetworkModule module;

  public BondInstrumentTabsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public BondInstrumentTabs get() {
    // A null from the module is rejected with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.provideBondInstrumentTabs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BondInstrumentTabsFactory create(NetworkModule module) {
    return new BondInstrumentTabsFactory(module);
  }
}
