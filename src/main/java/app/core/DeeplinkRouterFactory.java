/*
 * Dagger factory that builds a DeeplinkRouter from a provided Context. Each get() call creates a
 * new router and fetches the Context from the provider again.
 */
package app.core;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeeplinkRouterFactory implements Factory<DeeplinkRouter> {
  private final Provider<Context> provider;

  public DeeplinkRouterFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  public static DeeplinkRouterFactory create(Provider<Context> provider) {
    return new DeeplinkRouterFactory(provider);
  }

  @Override
  public DeeplinkRouter get() {
    return new DeeplinkRouter(provider.get());
  }
}
