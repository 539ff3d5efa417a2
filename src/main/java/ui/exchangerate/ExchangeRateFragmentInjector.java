/*
 * Static helpers that each forward one dependency to the matching injection method of
 * ExchangeRateOverviewFragment.
 */
package ui.exchangerate;

import app.instrumentlist.ShareOverviewPresenter;

public final class ExchangeRateFragmentInjector {
    public static void attachPresenter(ExchangeRateOverviewFragment instance, ExchangeRateRowPresenter adapter) {
        instance.attachPresenter(adapter);
    }

    public static void injectAdapter(ExchangeRateOverviewFragment instance, ShareOverviewPresenter presenter) {
        instance.setPresenter(presenter);
    }
}
