package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.BondPagesTabs;

public final class ValmeMexTabsFactory implements Factory<BondPagesTabs> {
  private final NetworkModule module;

  public ValmeMexTabsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public BondPagesTabs get() {
    // provideValmeMexTabs constructs a new ValmeMexPagesFragment per call, so every get()
    // yields a distinct fragment; null is rejected.
    return Preconditions.checkNotNull(module.provideValmeMexTabs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ValmeMexTabsFactory create(NetworkModule module) {
    return new ValmeMexTabsFactory(module);
  }
}
