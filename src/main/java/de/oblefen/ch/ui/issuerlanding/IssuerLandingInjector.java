/*
 * Static helpers that set the activity's presenter and action dispatcher directly, for injection
 * code in the same package.
 */
package de.oblefen.ch.ui.issuerlanding;

import app.core.RxBus;

public final class IssuerLandingInjector {
    public static void injectPresenter(IssuerLandingActivity activity, IssuerLandingPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectNavigator(IssuerLandingActivity activity, RxBus actionDispatcher) {
        activity.injectNavigator(actionDispatcher);
    }
}
