/*
 * Supplies an AdKeywordProvider by calling the app module's provideFlagSource on each get().
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ads.AdKeywordProvider;

public final class FlagSourceFactory implements Factory<AdKeywordProvider> {
  private final AppModule module;

  public FlagSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AdKeywordProvider get() {
    // A null from the module causes a NullPointerException with this message, and since nothing is
    // cached, every call reaches the module.
    return Preconditions.checkNotNull(module.provideFlagSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlagSourceFactory create(AppModule module) {
    return new FlagSourceFactory(module);
  }
}
