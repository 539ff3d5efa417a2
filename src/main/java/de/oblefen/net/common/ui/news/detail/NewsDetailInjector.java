/*
 * Static helpers that set the activity's package-private injected members from outside the class:
 * the bus through injectDependency, and the presenter and content loader fields directly.
 */
package de.oblefen.net.common.ui.news.detail;

import app.core.RxBus;

import news.detail.NewsDetailPresenter2;

import advertising.AdIdInjector;

public final class NewsDetailInjector {
    public static void injectNewsActivity(NewsDetailActivity activity, RxBus bus) {
        activity.injectDependency(bus);
    }

    public static void setPresenter(NewsDetailActivity activity, NewsDetailPresenter2 presenter) {
        activity.presenter = presenter;
    }

    public static void setContentLoader(NewsDetailActivity activity, AdIdInjector contentLoader) {
        activity.contentLoader = contentLoader;
    }
}
