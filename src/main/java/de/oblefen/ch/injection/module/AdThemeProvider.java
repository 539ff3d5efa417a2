/*
 * Factory yielding the AnalysisTabs from CoreModule.provideAnalysisTabs on each get() call; a null
 * result throws NullPointerException with the fixed message.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.AnalysisTabs;

public final class AdThemeProvider implements Factory<AnalysisTabs> {
  /**
   * The module is kept and asked again on every call.
   */
  private final CoreModule module;
  public AdThemeProvider(CoreModule module) {
    this.module = module;
  }

  @Override public AnalysisTabs get() {
    return Preconditions.checkNotNull(module.provideAnalysisTabs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdThemeProvider create(CoreModule module) {
    return new AdThemeProvider(module);
  }
}
