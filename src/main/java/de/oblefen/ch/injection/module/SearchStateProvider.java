/*
 * Factory yielding CryptoTabs from AppModule.provideNavigator, a new NotificationOverviewTabs per
 * get() call; a null result throws NullPointerException with the fixed message.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.CryptoTabs;

public final class SearchStateProvider implements Factory<CryptoTabs> {
  private final AppModule module;
  public SearchStateProvider(AppModule module) {
    this.module = module;
  }

  @Override public CryptoTabs get() {
    return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchStateProvider create(AppModule module) {
    return new SearchStateProvider(module);
  }
}
