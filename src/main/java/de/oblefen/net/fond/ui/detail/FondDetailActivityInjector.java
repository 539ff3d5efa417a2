/*
 * Static setters that let code outside the activity fill its package-private presenter field and
 * pass the RxBus through its @Inject method.
 */
package de.oblefen.net.fond.ui.detail;

import app.core.RxBus;

import selnolio.SelnoLioViewModel;

public final class FondDetailActivityInjector {
    public static void injectPresenter(
            FondDetailActivity activity, SelnoLioViewModel presenter
    ) {
        activity.presenter = presenter;
    }

    public static void injectDataStore(
            FondDetailActivity activity, RxBus dataStore
    ) {
        activity.injectDataStore(dataStore);
    }
}
