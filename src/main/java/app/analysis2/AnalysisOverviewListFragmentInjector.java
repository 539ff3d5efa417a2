/*
 * Assigns the fragment's presenter field directly, and routes the adapter through injectAdapter so
 * it also gets bound to the recycler adapter.
 */
package app.analysis2;

public final class AnalysisOverviewListFragmentInjector {
    public static void injectPresenter(AnalysisOverviewListFragment instance, AnalysisOverviewPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapterField(AnalysisOverviewListFragment instance, AnalysisOverviewAdapter adapter) {
        instance.injectAdapter(adapter);
    }
}
