/*
 * Sets the presenter field directly and hands the RxBus to the activity's own
 * injectNavigationHelper, one static method per dependency.
 */
package de.oblefen.net.index.ui.detail;

import app.core.RxBus;

import indexdetail.IndexDetailPresenter;

public final class IndexDetailActivityInjector {
    public static void injectPresenter(IndexDetailActivity obj, IndexDetailPresenter param) {
        obj.presenter = param;
    }

    public static void injectNavigationHelper(IndexDetailActivity obj, RxBus param) {
        obj.injectNavigationHelper(param);
    }
}
