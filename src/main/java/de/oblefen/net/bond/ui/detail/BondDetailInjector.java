/*
 * Static helpers that set BondDetailActivity's package-private presenter and its router, which
 * works because both classes share a package.
 */
package de.oblefen.net.bond.ui.detail;

import app.instrument3.BondDetailPresenter;
import app.core.RxBus;

public final class BondDetailInjector {

    public static void injectPresenter(BondDetailActivity activity, BondDetailPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectRouter(BondDetailActivity activity, RxBus router) {
        activity.injectRouter(router);
    }

}
