/*
 * Static helpers that fill ShareOverviewActivity's injected members from outside the class.
 * Sharing its package gives them access to the package-private presenter field and the protected
 * injectTracker.
 */
package de.oblefen.net.share.ui.overview;

import app.core.RxBus;
import app.shareoverview.ShareOverviewViewModel;

public final class ShareOverviewActivityInjector {
  public static void injectPresenter(ShareOverviewActivity target,
      ShareOverviewViewModel presenter) {
    target.presenter = presenter;
  }

  public static void injectTracker(ShareOverviewActivity target, RxBus eventBus) {
    target.injectTracker(eventBus);
  }
}
