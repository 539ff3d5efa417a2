/*
 * Returns the AdRenderer from the app module's provideNullSearchHandler on each static call,
 * without a null check.
 */
package de.oblefen.ch.injection.module;

import app.core.AdRenderer;

public final class SearchHandlerFactory {
  public static AdRenderer create(AppModule module) {
    return module.provideNullSearchHandler();
  }
}
