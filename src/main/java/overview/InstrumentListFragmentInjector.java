/*
 * Static entry points that let injection code outside the fragment call its protected adapter and
 * presenter methods.
 */
package overview;

import app.instrumentlist.ShareOverviewPresenter;

public final class InstrumentListFragmentInjector {
    public static void injectAdapter(InstrumentListFragment instance, InstrumentListAdapter adapter) {
        instance.injectAdapter(adapter);
    }

    public static void injectPresenter(InstrumentListFragment instance, ShareOverviewPresenter presenter) {
        instance.setPresenter(presenter);
    }
}
