/*
 * Factory yielding NewsTabs from TrackingModule.provideSessionStore, so each get() returns a new
 * GroupTabPage; a null result throws NullPointerException with the fixed message.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.NewsTabs;

public final class SessionStoreProvider implements Factory<NewsTabs> {
  private final TrackingModule module;
  public SessionStoreProvider(TrackingModule module) {
    this.module = module;
  }

  @Override public NewsTabs get() {
    return Preconditions.checkNotNull(module.provideSessionStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionStoreProvider create(TrackingModule module) {
    return new SessionStoreProvider(module);
  }
}
