/*
 * Supplies ShareTabs from PreferencesModule, which builds a new ShareDetailPage per call, so each
 * get() gives a distinct page.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.ShareTabs;

public final class ShareDetailTabsFactory implements Factory<ShareTabs> {
  private final PreferencesModule module;

  public ShareDetailTabsFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public ShareTabs get() {
    // A null from the module throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.provideShareDetailTabs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShareDetailTabsFactory create(PreferencesModule module) {
    return new ShareDetailTabsFactory(module);
  }
}
