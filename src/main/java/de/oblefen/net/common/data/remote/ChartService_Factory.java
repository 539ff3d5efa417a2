/*
 * Dagger factory whose single shared instance builds a new ChartService on every get(), so reuse
 * of one service depends on the caller's scoping.
 */
package de.oblefen.net.common.data.remote;

import dagger.internal.Factory;

public final class ChartService_Factory implements Factory<ChartService> {
  private static final ChartService_Factory INSTANCE = new ChartService_Factory();

  @Override
  public ChartService get() {
    return new ChartService();
  }

  public static ChartService_Factory create() {
    return INSTANCE;
  }
}
