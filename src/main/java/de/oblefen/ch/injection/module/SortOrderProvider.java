/*
 * Factory yielding AppModule's sort-order Observable; each get() builds a new list and Observable,
 * and a null result throws NullPointerException with the fixed message.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import java.util.List;

public final class SortOrderProvider implements Factory<Observable<List<Integer>>> {
  private final AppModule module;
  public SortOrderProvider(AppModule module) {
    this.module = module;
  }

  @Override public Observable<List<Integer>> get() {
    return Preconditions.checkNotNull(module.getSortOrder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SortOrderProvider create(AppModule module) {
    return new SortOrderProvider(module);
  }
}
