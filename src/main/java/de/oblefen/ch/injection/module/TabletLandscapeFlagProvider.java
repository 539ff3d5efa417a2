package de.oblefen.ch.injection.module;

import dagger.internal.Factory;

/**
 * Static access only; asks the module on every call and caches nothing.
 */
public final class TabletLandscapeFlagProvider implements Factory<Boolean> {
  public static boolean tabletLandscapeFlag(AppModule module) {
    return module.provideTabletLandscapeFlag();
  }
}
