/*
 * Supplies the Locale returned by the app module's provideLocale, asking the module again on every
 * get().
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class LocaleFactory implements Factory<Locale> {
  private final AppModule module;

  public LocaleFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {
    // A null locale raises a NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(module.provideLocale(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocaleFactory create(AppModule module) {
    return new LocaleFactory(module);
  }
}
