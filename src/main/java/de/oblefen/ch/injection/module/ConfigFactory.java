/*
 * Supplies the OverviewPager from ConfigModule, which builds a new OverviewTabs per call, so each
 * get() yields a separate instance.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.OverviewPager;

public final class ConfigFactory implements Factory<OverviewPager> {
  private final ConfigModule module;

  public ConfigFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public OverviewPager get() {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigFactory create(ConfigModule module) {
    return new ConfigFactory(module);
  }
}
