/*
 * Static helpers that assign the presenter field directly and route the RxBus through the
 * activity's injectNavigationHelper, one method per dependency.
 */
package de.oblefen.net.index.ui.overview;

import app.core.RxBus;

import indexoverview.IndexOverviewPresenter;

public final class IndexOverviewActivityInjector {
    public static void injectPresenter(IndexOverviewActivity obj, IndexOverviewPresenter param) {
        obj.overviewPresenter = param;
    }

    public static void injectNavigationHelper(IndexOverviewActivity obj, RxBus param) {
        obj.injectNavigationHelper(param);
    }
}
