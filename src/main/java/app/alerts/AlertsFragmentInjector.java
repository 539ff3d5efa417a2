/*
 * Static bridge with one method per injection point, each forwarding its argument to the matching
 * protected method of AlertsFragment.
 */
package app.alerts;

import app.instrumentlist.InstrumentCardAdapter;
import app.instrumentlist.ShareOverviewPresenter;

/**
 * Lets the component call the fragment's protected injection methods.
 */
public final class AlertsFragmentInjector {

    public static void injectPresenter(AlertsFragment fragment, ShareOverviewPresenter presenter) {
        fragment.setPresenter(presenter);
    }

    public static void injectAdapter(AlertsFragment fragment, InstrumentCardAdapter adapter) {
        fragment.injectAdapter(adapter);
    }
}
