package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import app.core.AdRenderer;

public final class SearchHandlerFactory implements Factory<AdRenderer> {
  public static AdRenderer create(AppModule module) {
    // Returns the AdRenderer itself, unchecked, rather than a factory instance.
    return module.provideNullSearchHandler();
  }
}
