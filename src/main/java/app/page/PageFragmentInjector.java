/*
 * Static forwards to PageFragment's two injection methods. Each runs the fragment's own setup, so
 * the presenter still gets its list provider and the adapter its state and callbacks.
 */
package app.page;

import app.instrumentlist.InstrumentListAdapter;
import app.instrumentlist.ShareOverviewPresenter;

/**
 * Lets the component call the fragment's protected injection methods.
 */
public final class PageFragmentInjector {

    public static void injectPresenter(PageFragment fragment, ShareOverviewPresenter presenter) {
        fragment.setPresenter(presenter);
    }

    public static void injectAdapter(PageFragment fragment, InstrumentListAdapter adapter) {
        fragment.injectAdapter(adapter);
    }
}
