/*
 * Sets the fragment's package-private service field directly, so this helper must stay in that
 * fragment's package.
 */
package de.oblefen.net.share.ui.detail.facts;

import app.sharedetail.ShareInstrumentPresenter;

public final class ChildShareVerticalTableFragmentInjector {
  public static void injectService(ChildShareVerticalTableFragment target,
      ShareInstrumentPresenter service) {
    target.service = service;
  }
}
