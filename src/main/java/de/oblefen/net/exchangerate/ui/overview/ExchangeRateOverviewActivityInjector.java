/*
 * Static helpers that fill the activity's injection points from outside it. They set the
 * package-private presenter field directly and pass the RxBus through the @Inject method, which
 * stores it in actionDispatcher.
 */
package de.oblefen.net.exchangerate.ui.overview;

import app.core.RxBus;

import exchangerate.ExchangeRateOverviewPresenter;

public final class ExchangeRateOverviewActivityInjector {
    public static void injectPresenter(
            ExchangeRateOverviewActivity activity, ExchangeRateOverviewPresenter presenter
    ) {
        activity.presenter = presenter;
    }

    public static void injectDataStore(
            ExchangeRateOverviewActivity activity, RxBus dataStore
    ) {
        activity.injectDataStore(dataStore);
    }
}
