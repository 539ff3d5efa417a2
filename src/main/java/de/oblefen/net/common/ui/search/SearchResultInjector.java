package de.oblefen.net.common.ui.search;

import app.core.RxBus;
import app.search.InstrumentSearchAdapter;
import app.search.InstrumentSearchPresenter;

/**
 * Static setters used to inject the search result screen from the same package.
 */
public final class SearchResultInjector {

    public static void setPresenter(SearchResultActivity activity, InstrumentSearchPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectAdapter(SearchResultActivity activity, InstrumentSearchAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void injectBus(SearchResultActivity activity, RxBus bus) {
        activity.injectTracker(bus);
    }
}
