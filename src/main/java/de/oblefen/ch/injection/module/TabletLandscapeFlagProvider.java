package de.oblefen.ch.injection.module;

import app.di2.Factory;

/**
 * Static access only; asks the module on every call and caches nothing.
 */
public final class TabletLandscapeFlagProvider implements Factory<Boolean> {
  public static boolean tabletLandscapeFlag(AppModule module) {
    return module.provideTabletLandscapeFlag();
  }
}
