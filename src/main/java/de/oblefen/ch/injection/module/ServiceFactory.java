/*
 * Supplies FilterableTabs from ServiceModule, which builds a new DepotDetailPager per call, so
 * each get() yields a separate pager.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.FilterableTabs;

public final class ServiceFactory implements Factory<FilterableTabs> {
  private final ServiceModule module;

  public ServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public FilterableTabs get() {
    // A null from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceFactory create(ServiceModule module) {
    return new ServiceFactory(module);
  }
}
