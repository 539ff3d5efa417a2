/*
 * Factory yielding FundManagerTabs from AppModule.provideFeedStore, a new NewsResortPage per get()
 * call; a null result throws NullPointerException with the fixed message.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.FundManagerTabs;

public final class SessionProvider implements Factory<FundManagerTabs> {
  private final AppModule module;
  public SessionProvider(AppModule module) {
    this.module = module;
  }

  @Override public FundManagerTabs get() {
    return Preconditions.checkNotNull(module.provideFeedStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionProvider create(AppModule module) {
    return new SessionProvider(module);
  }
}
