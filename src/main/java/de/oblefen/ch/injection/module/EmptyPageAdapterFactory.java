/*
 * Supplies a TabFragmentSource by calling the app module's provideEmptyPageAdapter on each get(),
 * and the factory stores nothing but the module.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.TabFragmentSource;

public final class EmptyPageAdapterFactory implements Factory<TabFragmentSource> {
  private final AppModule module;

  public EmptyPageAdapterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TabFragmentSource get() {
    // A null from the module is rejected with a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(module.provideEmptyPageAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EmptyPageAdapterFactory create(AppModule module) {
    return new EmptyPageAdapterFactory(module);
  }
}
