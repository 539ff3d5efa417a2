/*
 * Supplies a String from the app module's provideAppName, asking the module again on every get().
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFactory implements Factory<String> {
  private final AppModule module;

  public StringFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null name throws a NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(module.provideAppName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StringFactory create(AppModule module) {
    return new StringFactory(module);
  }
}
