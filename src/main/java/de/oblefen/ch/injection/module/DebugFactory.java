/*
 * Supplies ChartTabs from DebugModule, which builds a new ChartTabPager per call, so each get()
 * returns a fresh pager.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.ChartTabs;

public final class DebugFactory implements Factory<ChartTabs> {
  private final DebugModule module;

  public DebugFactory(DebugModule module) {
    this.module = module;
  }

  @Override
  public ChartTabs get() {
    // A null result throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideDebug(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DebugFactory create(DebugModule module) {
    return new DebugFactory(module);
  }
}
