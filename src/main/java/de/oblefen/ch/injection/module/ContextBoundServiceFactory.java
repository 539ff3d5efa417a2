/*
 * Produces a StringPredicate by pulling a Context from its provider and passing it to the app
 * module's provideNullAdNotifier on every get().
 */
package de.oblefen.ch.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import advertising.StringPredicate;

import javax.inject.Provider;

public final class ContextBoundServiceFactory implements Factory<StringPredicate> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContextBoundServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextBoundServiceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ContextBoundServiceFactory(module, contextProvider);
  }

  @Override
  public StringPredicate get() {
    // The Context is resolved anew on each call, and the module's result is returned without a
    // null check, so a null passes through.
    return module.provideNullAdNotifier(contextProvider.get());
  }
}
