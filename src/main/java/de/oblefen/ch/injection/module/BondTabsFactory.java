/*
 * Supplies BondTabs from StorageModule, which builds a new FundsListPage on each call, so each
 * get() gives a fresh page.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.BondTabs;

public final class BondTabsFactory implements Factory<BondTabs> {
  private final StorageModule module;

  public BondTabsFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public BondTabs get() {
    // A null result throws instead of being returned.
    return Preconditions.checkNotNull(module.provideBondTabs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BondTabsFactory create(StorageModule module) {
    return new BondTabsFactory(module);
  }
}
