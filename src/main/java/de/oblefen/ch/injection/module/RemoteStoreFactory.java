/*
 * Supplies CurrencyTabs from SingletonModule, which constructs a new RealtimeListPage per call, so
 * each get() returns a fresh page.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.CurrencyTabs;

public final class RemoteStoreFactory implements Factory<CurrencyTabs> {
  private final SingletonModule module;

  public RemoteStoreFactory(SingletonModule module) {
    this.module = module;
  }

  @Override
  public CurrencyTabs get() {
    // A null result throws a NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(module.provideRemoteStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteStoreFactory create(SingletonModule module) {
    return new RemoteStoreFactory(module);
  }
}
