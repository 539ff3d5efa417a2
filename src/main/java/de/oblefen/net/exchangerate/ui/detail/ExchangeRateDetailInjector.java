/*
 * Static helpers that assign the activity's package-private presenter and call its protected
 * injectDependency; both accesses depend on sharing the activity's package.
 */
package de.oblefen.net.exchangerate.ui.detail;

import app.core.RxBus;
import exchangerate.ExchangeRateDetailPresenter;

public final class ExchangeRateDetailInjector {

    public static void injectPresenter(ExchangeRateDetailActivity activity, ExchangeRateDetailPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectDependency(ExchangeRateDetailActivity activity, RxBus instance) {
        activity.injectDependency(instance);
    }
}
