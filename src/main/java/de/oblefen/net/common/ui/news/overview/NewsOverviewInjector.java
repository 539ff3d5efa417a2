/*
 * Static helpers that set NewsOverviewActivity's presenter field and pass an RxBus to its
 * injectEventBus method from outside the class.
 */
package de.oblefen.net.common.ui.news.overview;

import app.core.RxBus;

import ui.overview.NewsOverviewPresenter;

public final class NewsOverviewInjector {
    public static void injectPresenter(NewsOverviewActivity instance, NewsOverviewPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectEventBus(NewsOverviewActivity instance, RxBus eventBus) {
        instance.injectEventBus(eventBus);
    }
}
