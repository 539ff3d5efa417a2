/*
 * Returns the module's tablet-landscape flag, worked out from resources on each call.
 */
package de.oblefen.ch.injection.module;


public final class TabletLandscapeFlagProvider {
  public static boolean tabletLandscapeFlag(AppModule module) {
    return module.provideTabletLandscapeFlag();
  }
}
