/*
 * Static helpers that pass the adapter and the presenter into the fragment's injection methods
 * from outside the class.
 */
package de.oblefen.net.common.ui.news.detail;

import news.detail.NewsDetailPresenter;

import app.news2.InstrumentNewsAdapter;

public final class NewsFragmentInjector {
    public static void injectFragmentPresenter(NewsDetailInstrumentListFragment fragment, InstrumentNewsAdapter newsAdapter) {
        fragment.injectPresenter(newsAdapter);
    }

    public static void injectFragmentView(NewsDetailInstrumentListFragment fragment, NewsDetailPresenter detailPresenter) {
        fragment.injectView(detailPresenter);
    }
}
