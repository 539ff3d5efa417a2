/*
 * Supplies TrackingDimensions by returning the app module's provideNullTracker result on every
 * get().
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import de.oblefen.net.common.util.tracking.TrackingDimensions;

public final class TrackingFactory implements Factory<TrackingDimensions> {
  private final AppModule module;

  public TrackingFactory(AppModule module) {
    this.module = module;
  }

  public static TrackingFactory create(AppModule module) {
    return new TrackingFactory(module);
  }

  @Override
  public TrackingDimensions get() {
    // No null check is applied, so whatever the module returns, null included, goes straight to
    // the caller.
    return module.provideNullTracker();
  }
}
