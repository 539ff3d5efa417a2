/*
 * Supplies a BangService by calling the app module's provideBangService on each get().
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.oblefen.net.common.data.remote.BangService;

public final class BangServiceFactory implements Factory<BangService> {
  private final AppModule module;

  public BangServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BangService get() {
    // A null result throws a NullPointerException here rather than being returned, and since the
    // factory keeps no copy, each call reaches the module again.
    return Preconditions.checkNotNull(module.provideBangService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BangServiceFactory create(AppModule module) {
    return new BangServiceFactory(module);
  }
}
