/*
 * Factory yielding a GdprUtil from AppModule.provideDefaultFlags, a new instance per get() call; a
 * null result throws NullPointerException with the fixed message.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gdpr.GdprUtil;

public final class EventLoggerProvider implements Factory<GdprUtil> {
  private final AppModule module;
  public EventLoggerProvider(AppModule module) {
    this.module = module;
  }

  @Override public GdprUtil get() {
    return Preconditions.checkNotNull(module.provideDefaultFlags(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventLoggerProvider create(AppModule module) {
    return new EventLoggerProvider(module);
  }
}
