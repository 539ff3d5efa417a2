/*
 * Static helpers that set the activity's package-private presenter field and call its protected
 * injectDependency, which works only because they share the activity's package.
 */
package de.oblefen.net.derivative.ui.detail;

import app.core.RxBus;
import fenrivia.FenriViaPresenter;

public final class FenriViaInjector {

    public static void injectPresenter(FenriViaActivity activity, FenriViaPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectDependency(FenriViaActivity activity, RxBus instance) {
        activity.injectDependency(instance);
    }
}
