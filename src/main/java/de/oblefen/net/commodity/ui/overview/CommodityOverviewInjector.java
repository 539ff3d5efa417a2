/*
 * Static helpers that put a presenter and router into CommodityOverviewActivity, using its
 * package-private field and its protected injectRouter from the same package.
 */
package de.oblefen.net.commodity.ui.overview;

import app.commodity.CommodityOverviewPresenter;
import app.core.RxBus;

public final class CommodityOverviewInjector {

    public static void injectPresenter(CommodityOverviewActivity activity, CommodityOverviewPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectRouter(CommodityOverviewActivity activity, RxBus router) {
        activity.injectRouter(router);
    }

}
