package de.oblefen.ch.injection.module;

import dagger.internal.Preconditions;

public final class AdCacheProvider {
  /**
   * Throws NullPointerException on null; returns the factory's one shared cache.
   */
  public static j8.a_2 provideAdCache(RecyclerAdFactory factory) {
    return Preconditions.checkNotNull(factory.getAdCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
