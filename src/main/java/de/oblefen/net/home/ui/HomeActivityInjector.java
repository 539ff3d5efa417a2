/*
 * Static setters that fill the activity's package-private presenter field and pass the RxBus to
 * its @Inject method.
 */
package de.oblefen.net.home.ui;

import app.core.RxBus;

import home.ui.HomePresenter;

public final class HomeActivityInjector {
    public static void injectPresenter(HomeActivity activity, HomePresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectDataStore(HomeActivity activity, RxBus dataStore) {
        activity.injectDataStore(dataStore);
    }
}
