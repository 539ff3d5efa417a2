/*
 * Static entry points that let injection code outside the fragment call its protected injectView
 * and injectPresenter methods, which are reachable from this package.
 */
package app.share.overview;

import app.instrumentlist.InstrumentListAdapter;
import app.instrumentlist.ShareOverviewPresenter;

public final class ShareOverviewInjector {
    public static void callInjectView(ShareOverviewFragment fragment, InstrumentListAdapter adapter) {
        fragment.injectView(adapter);
    }

    public static void callInjectPresenter(ShareOverviewFragment fragment, ShareOverviewPresenter presenter) {
        fragment.injectPresenter(presenter);
    }
}
