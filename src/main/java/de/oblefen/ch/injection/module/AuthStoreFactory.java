/*
 * Supplies StockTabs from SyncModule's provideAuthStore, with one module call per get().
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.StockTabs;

public final class AuthStoreFactory implements Factory<StockTabs> {
  private final SyncModule module;

  public AuthStoreFactory(SyncModule module) {
    this.module = module;
  }

  @Override
  public StockTabs get() {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(module.provideAuthStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthStoreFactory create(SyncModule module) {
    return new AuthStoreFactory(module);
  }
}
