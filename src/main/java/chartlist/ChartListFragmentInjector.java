/*
 * Static setters that assign the injected adapter and presenter to the fragment's package-visible
 * fields.
 */
package chartlist;

public final class ChartListFragmentInjector {
    public static void injectAdapter(ChartListFragment $this, ChartListAdapter unit) {
        $this.adapter = unit;
    }

    public static void injectPresenter(ChartListFragment $this, ChartListPresenter unit) {
        $this.presenter = unit;
    }
}
