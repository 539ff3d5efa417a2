/*
 * Static setters for the fragment's package-visible presenter and adapter fields, for injection
 * code to call.
 */
package depot;

/**
 * Sets the injected fields of a {@link DepotOverviewFragment}.
 */
public final class DepotOverviewFragmentInjector {

    public static void injectAdapter(DepotOverviewFragment instance, DepotOverviewAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectPresenter(DepotOverviewFragment instance,
            DepotOverviewPresenter presenter) {
        instance.presenter = presenter;
    }
}
