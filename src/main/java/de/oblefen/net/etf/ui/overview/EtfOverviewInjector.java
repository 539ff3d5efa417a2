/*
 * Static helpers that assign the package-private presenter field and call the protected
 * injectDependency from within the activity's package.
 */
package de.oblefen.net.etf.ui.overview;

import app.core.RxBus;
import etfoverview.EtfOverviewPresenter;

public final class EtfOverviewInjector {

    public static void injectPresenter(EtfOverviewActivity activity, EtfOverviewPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectDependency(EtfOverviewActivity activity, RxBus instance) {
        activity.injectDependency(instance);
    }
}
