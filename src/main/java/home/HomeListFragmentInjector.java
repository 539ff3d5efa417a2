/*
 * Static helpers that forward an injected presenter or MarketOverviewAdapter to a
 * HomeListFragment's protected setPresenter and injectAdapter.
 */
package home;

import app.instrumentlist.ShareOverviewPresenter;

public final class HomeListFragmentInjector {

    public static void injectDependencies(HomeListFragment fragment, ShareOverviewPresenter presenter) {
        fragment.setPresenter(presenter);
    }

    public static void injectAdapter(HomeListFragment fragment, MarketOverviewAdapter adapter) {
        fragment.injectAdapter(adapter);
    }

}
