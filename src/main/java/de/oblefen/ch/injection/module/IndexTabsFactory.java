/*
 * Supplies IndexTabs from StorageModule, which builds a new IndexListPage per call, so each get()
 * returns a fresh page.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.IndexTabs;

public final class IndexTabsFactory implements Factory<IndexTabs> {
  private final StorageModule module;

  public IndexTabsFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public IndexTabs get() {
    // A null from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideIndexTabs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IndexTabsFactory create(StorageModule module) {
    return new IndexTabsFactory(module);
  }
}
