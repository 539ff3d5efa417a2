/*
 * Static entry points that call the fragment's protected injectView and setPresenter, so injection
 * code in this package can supply the adapter and presenter.
 */
package cylelia;

import app.instrumentlist.InstrumentListAdapter;
import app.instrumentlist.ShareOverviewPresenter;

public final class CyleLiaFragmentInjector {
  public static void injectView(final CyleLiaFragment instance, final  InstrumentListAdapter adapter) {
    instance.injectView(adapter);
  }

  public static void injectPresenter(final CyleLiaFragment instance, final  ShareOverviewPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
