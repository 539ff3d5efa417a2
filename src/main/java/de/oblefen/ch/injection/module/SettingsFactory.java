/*
 * Supplies CryptoTabs from SettingsModule, which constructs a new NotificationOverviewTabs per
 * call, so every get() returns a fresh instance.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.CryptoTabs;

public final class SettingsFactory implements Factory<CryptoTabs> {
  private final SettingsModule module;

  public SettingsFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public CryptoTabs get() {
    // If the module returns null, checkNotNull throws with the message below.
    return Preconditions.checkNotNull(module.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsFactory create(SettingsModule module) {
    return new SettingsFactory(module);
  }
}
