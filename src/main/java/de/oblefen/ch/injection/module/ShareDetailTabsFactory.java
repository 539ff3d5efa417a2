package de.oblefen.ch.injection.module;

import app.di2.Factory;
import di.Preconditions;
import notifications.ShareDetailTabs;

public final class ShareDetailTabsFactory implements Factory<ShareDetailTabs> {
  private final PreferencesModule module;

  public ShareDetailTabsFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public ShareDetailTabs get() {
    // Each get() calls provideShareDetailTabs, which builds a new ShareDetailPage, so instances
    // are not shared; null is rejected.
    return Preconditions.checkNotNull(module.provideShareDetailTabs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShareDetailTabsFactory create(PreferencesModule module) {
    return new ShareDetailTabsFactory(module);
  }
}
