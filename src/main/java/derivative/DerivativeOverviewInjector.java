/*
 * Static entry points that hand a presenter or adapter to a DerivativeOverviewFragment through its
 * protected injection methods, reachable from the same package.
 */
package derivative;

import app.instrumentlist.ShareOverviewPresenter;

public final class DerivativeOverviewInjector {

    public static void injectDependencies(DerivativeOverviewFragment fragment, ShareOverviewPresenter presenter) {
        fragment.setPresenter(presenter);
    }

    public static void injectAdapter(DerivativeOverviewFragment fragment, DerivativeListAdapter adapter) {
        fragment.injectAdapter(adapter);
    }

}
