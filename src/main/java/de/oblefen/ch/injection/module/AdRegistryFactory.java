/*
 * Builds an AdIdInjector for injection by resolving a Context from its provider and handing it to
 * the app module on every get() call.
 */
package de.oblefen.ch.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import advertising.AdIdInjector;

import javax.inject.Provider;

public final class AdRegistryFactory implements Factory<AdIdInjector> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AdRegistryFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AdRegistryFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AdRegistryFactory(module, contextProvider);
  }

  @Override
  public AdIdInjector get() {
    // The context is fetched afresh on each call, and the module's result is returned without a
    // null check.
    return module.provideAdRegistry(contextProvider.get());
  }
}
