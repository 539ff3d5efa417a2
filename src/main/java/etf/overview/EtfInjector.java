/*
 * Static helpers that let code in this package hand an adapter or presenter to
 * EtfOverviewFragment's protected injection methods.
 */
package etf.overview;

import app.instrumentlist.ShareOverviewPresenter;

public final class EtfInjector {

  public static void injectAdapter(EtfOverviewFragment fragment, EtfListAdapter adapter) {
    fragment.injectAdapter(adapter);
  }

  public static void injectPresenter(EtfOverviewFragment fragment, ShareOverviewPresenter presenter) {
    fragment.injectPresenter(presenter);
  }

}
