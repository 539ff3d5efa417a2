/*
 * Sets the fragment's package-private service field directly, so this helper must stay in that
 * fragment's package.
 */
package de.oblefen.net.share.ui.detail.facts;

import app.sharedetail.DefaultInstrumentPresenter;

public final class ShareVerticalTableFragmentInjector {
  public static void injectService(ShareVerticalTableFragment target,
      DefaultInstrumentPresenter service) {
    target.service = service;
  }
}
