/*
 * Returns the app module's provideGdprFlag value on each static call, and nothing is cached.
 */
package de.oblefen.ch.injection.module;


public final class BooleanFactory {
  public static boolean create(AppModule module) {
    return module.provideGdprFlag();
  }
}
