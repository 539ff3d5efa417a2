/*
 * Factory yielding the CmpSettings from AppModule.provideAnalyticsConfig, failing with
 * NullPointerException and the fixed message on null.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gdpr.CmpSettings;

public final class AdPluginProvider implements Factory<CmpSettings> {
  private final AppModule module;
  public AdPluginProvider(AppModule module) {
    this.module = module;
  }

  /**
   * Each call yields a new CmpSettings, because the module method constructs one per call.
   */
  @Override public CmpSettings get() {
    return Preconditions.checkNotNull(module.provideAnalyticsConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdPluginProvider create(AppModule module) {
    return new AdPluginProvider(module);
  }
}
