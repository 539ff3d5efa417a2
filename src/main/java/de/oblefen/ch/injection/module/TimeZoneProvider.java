/*
 * Factory yielding AppModule's time zone, Europe/Berlin or the device default if the lookup gives
 * null; a null result throws NullPointerException with the fixed message.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.TimeZone;

public final class TimeZoneProvider implements Factory<TimeZone> {
  private final AppModule module;
  public TimeZoneProvider(AppModule module) {
    this.module = module;
  }

  @Override public TimeZone get() {
    return Preconditions.checkNotNull(module.provideTimeZone(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimeZoneProvider create(AppModule module) {
    return new TimeZoneProvider(module);
  }
}
