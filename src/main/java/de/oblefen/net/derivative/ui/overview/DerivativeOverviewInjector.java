/*
 * Static helpers that assign the activity's package-private presenter and call its protected
 * injectDependency; both accesses depend on sharing the activity's package.
 */
package de.oblefen.net.derivative.ui.overview;

import app.core.RxBus;
import derivativeoverview.DerivativeOverviewPresenter;

public final class DerivativeOverviewInjector {

    public static void injectPresenter(DerivativeOverviewActivity activity, DerivativeOverviewPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectDependency(DerivativeOverviewActivity activity, RxBus instance) {
        activity.injectDependency(instance);
    }
}
