/*
 * Static helpers that put a presenter and router into CommodityDetailActivity, using its
 * package-private field and its protected injectRouter from the same package.
 */
package de.oblefen.net.commodity.ui.detail;

import commoditydetail.CommodityDetailPresenter;
import app.core.RxBus;

public final class CommodityDetailInjector {

    public static void injectPresenter(CommodityDetailActivity activity, CommodityDetailPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectRouter(CommodityDetailActivity activity, RxBus router) {
        activity.injectRouter(router);
    }

}
