/*
 * Factory yielding ChartTabs from DataServiceModule.provideDataService, so each get() returns a
 * new FondDetailPagesFragment; a null result throws NullPointerException with the fixed message.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.ChartTabs;

public final class DataServiceProvider implements Factory<ChartTabs> {
  private final DataServiceModule module;
  public DataServiceProvider(DataServiceModule module) {
    this.module = module;
  }

  @Override public ChartTabs get() {
    return Preconditions.checkNotNull(module.provideDataService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataServiceProvider create(DataServiceModule module) {
    return new DataServiceProvider(module);
  }
}
