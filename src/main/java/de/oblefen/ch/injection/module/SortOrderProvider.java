package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SortOrderProvider implements Factory<g8.g_2<List<Integer>>> {
  private final AppModule module;
  public SortOrderProvider(AppModule module) {
    this.module = module;
  }

  @Override public g8.g_2<List<Integer>> get() {
    // Throws NullPointerException with this message if the module yields null; nothing is cached
    // between calls.
    return Preconditions.checkNotNull(module.getSortOrder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SortOrderProvider create(AppModule module) {
    return new SortOrderProvider(module);
  }
}
