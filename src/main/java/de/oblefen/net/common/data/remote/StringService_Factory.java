/*
 * Dagger factory whose single shared instance builds a new StringService on every get(), so reuse
 * of one service depends on the caller's scoping.
 */
package de.oblefen.net.common.data.remote;

import dagger.internal.Factory;

public final class StringService_Factory implements Factory<StringService> {
  private static final StringService_Factory INSTANCE = new StringService_Factory();

  @Override
  public StringService get() {
    return new StringService();
  }

  public static StringService_Factory create() {
    return INSTANCE;
  }
}
