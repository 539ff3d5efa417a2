package de.oblefen.net.fond.ui.overview;

import core.DataStore;

import app.funds.FundsOverviewPresenter;

/**
 * Static setters used to inject the fund overview activity from the same package.
 */
public final class FondOverviewActivityInjector {
    public static void injectPresenter(
            FondOverviewActivity activity, FundsOverviewPresenter presenter
    ) {
        activity.presenter = presenter;
    }

    public static void injectDataStore(
            FondOverviewActivity activity, DataStore dataStore
    ) {
        activity.injectDataStore(dataStore);
    }
}
