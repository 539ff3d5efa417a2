/*
 * Static setters that fill the activity's package-private presenter field and hand the RxBus to
 * its @Inject method, which stores it in actionDispatcher.
 */
package de.oblefen.net.fond.ui.overview;

import app.core.RxBus;

import app.funds.FundsOverviewPresenter;

public final class FondOverviewActivityInjector {
    public static void injectPresenter(
            FondOverviewActivity activity, FundsOverviewPresenter presenter
    ) {
        activity.presenter = presenter;
    }

    public static void injectDataStore(
            FondOverviewActivity activity, RxBus dataStore
    ) {
        activity.injectDataStore(dataStore);
    }
}
