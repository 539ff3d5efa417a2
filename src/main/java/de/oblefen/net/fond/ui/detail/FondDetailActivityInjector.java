package de.oblefen.net.fond.ui.detail;

import core.DataStore;

import selnolio.SelnoLioViewModel;

/**
 * Static setters used to inject the fund detail activity from the same package.
 */
public final class FondDetailActivityInjector {
    public static void injectPresenter(
            FondDetailActivity activity, SelnoLioViewModel presenter
    ) {
        activity.presenter = presenter;
    }

    public static void injectDataStore(
            FondDetailActivity activity, DataStore dataStore
    ) {
        activity.injectDataStore(dataStore);
    }
}
