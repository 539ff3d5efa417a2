package de.oblefen.net.bond.ui.overview;

import valmemex.ValmeMexPresenter;
import app.core.RxBus;

/**
 * Sets the package-private presenter field directly, so it must stay in the same package as
 * ValmeMexActivity.
 */
public final class ValmeMexInjector {

    public static void injectPresenter(ValmeMexActivity activity, ValmeMexPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectRouter(ValmeMexActivity activity, RxBus router) {
        activity.injectRouter(router);
    }

}
