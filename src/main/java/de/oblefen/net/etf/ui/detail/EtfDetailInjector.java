/*
 * Static helpers that set the package-private presenter field and call the protected
 * injectDependency, which relies on sharing the activity's package.
 */
package de.oblefen.net.etf.ui.detail;

import app.core.RxBus;
import etfdetail.EtfDetailPresenter;

public final class EtfDetailInjector {

    public static void injectPresenter(EtfDetailActivity activity, EtfDetailPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectDependency(EtfDetailActivity activity, RxBus instance) {
        activity.injectDependency(instance);
    }
}
