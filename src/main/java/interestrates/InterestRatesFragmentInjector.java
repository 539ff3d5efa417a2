/*
 * Static helpers that pass the injected adapter and presenter to the fragment's own injection
 * methods, which run their setup steps.
 */
package interestrates;

import app.instrumentlist.ShareOverviewPresenter;
import valmemex.ValmeMexAdapter;

public final class InterestRatesFragmentInjector {
    public static void injectPresenter(InterestRatesFragment $this, ValmeMexAdapter unit) {
        $this.injectPresenter(unit);
    }

    public static void injectView(InterestRatesFragment $this, ShareOverviewPresenter unit) {
        $this.injectView(unit);
    }
}
