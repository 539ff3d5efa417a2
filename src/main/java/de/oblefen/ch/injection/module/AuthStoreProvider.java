/*
 * Factory yielding the FundTabs built by SyncModule.provideSyncEngine, a new TalraRenPage per
 * get() call; a null result throws NullPointerException with the fixed message.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.FundTabs;

public final class AuthStoreProvider implements Factory<FundTabs> {
  private final SyncModule module;
  public AuthStoreProvider(SyncModule module) {
    this.module = module;
  }

  @Override public FundTabs get() {
    return Preconditions.checkNotNull(module.provideSyncEngine(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthStoreProvider create(SyncModule module) {
    return new AuthStoreProvider(module);
  }
}
