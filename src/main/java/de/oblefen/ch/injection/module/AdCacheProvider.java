/*
 * Hands out the factory's shared CompositeDisposable, throwing NullPointerException with the
 * message if it is null.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

public final class AdCacheProvider {
  public static CompositeDisposable provideAdCache(RecyclerAdFactory factory) {
    return Preconditions.checkNotNull(factory.getAdCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
