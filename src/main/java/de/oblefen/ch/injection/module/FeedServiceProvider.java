/*
 * Factory yielding DepotTabs from DataServiceModule.provideFeedService, so each get() returns a
 * new IndexInstrumentsFragment; a null result throws NullPointerException with the fixed message.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.DepotTabs;

public final class FeedServiceProvider implements Factory<DepotTabs> {
  private final DataServiceModule module;
  public FeedServiceProvider(DataServiceModule module) {
    this.module = module;
  }

  @Override public DepotTabs get() {
    return Preconditions.checkNotNull(module.provideFeedService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedServiceProvider create(DataServiceModule module) {
    return new FeedServiceProvider(module);
  }
}
