/*
 * Returns the app module's home Class through a static call, and throws a NullPointerException if
 * that Class is null.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Preconditions;

public final class ClassFactory {
  public static Class create(AppModule module) {
    return Preconditions.checkNotNull(module.getHomeClass(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
