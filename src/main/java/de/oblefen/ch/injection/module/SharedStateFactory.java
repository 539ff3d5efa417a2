/*
 * Supplies PreferenceFlags by calling the app module's provideSharedState on each get(), and the
 * factory stores nothing but the module.
 */
package de.oblefen.ch.injection.module;

import app.core.PreferenceFlags;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedStateFactory implements Factory<PreferenceFlags> {
  private final AppModule module;

  public SharedStateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PreferenceFlags get() {
    // A null makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideSharedState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SharedStateFactory create(AppModule module) {
    return new SharedStateFactory(module);
  }
}
