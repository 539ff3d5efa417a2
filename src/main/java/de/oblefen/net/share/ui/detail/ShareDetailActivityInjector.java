/*
 * Static helpers that set ShareDetailActivity's injected members directly. They rely on sharing
 * its package, because presenter is package-private and injectTracker is protected.
 */
package de.oblefen.net.share.ui.detail;

import app.core.RxBus;
import app.sharedetail.ShareDetailViewModel;

public final class ShareDetailActivityInjector {
  public static void injectPresenter(ShareDetailActivity target, ShareDetailViewModel presenter) {
    target.presenter = presenter;
  }

  public static void injectTracker(ShareDetailActivity target, RxBus eventBus) {
    target.injectTracker(eventBus);
  }
}
