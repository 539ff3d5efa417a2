/*
 * Supplies DetailTabs by delegating each get() to the app module's provideAdapterFactory.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.DetailTabs;

public final class AdapterTabsFactory implements Factory<DetailTabs> {
  private final AppModule module;

  public AdapterTabsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DetailTabs get() {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below instead of returning.
    return Preconditions.checkNotNull(module.provideAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdapterTabsFactory create(AppModule module) {
    return new AdapterTabsFactory(module);
  }
}
