/*
 * Shows the instruments linked to a news article as a list and opens the one that is tapped. In
 * onCreate the fragment injects itself through the host activity's component, which supplies the
 * adapter and the presenter. The adapter then gets its state and its click listener. The
 * presenter's instrument subscription runs only between onResume and onPause, and group updates go
 * straight to the adapter.
 */
package de.oblefen.net.common.ui.news.detail;

import android.os.Bundle;
import android.view.View;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;

import app.instrumentlist.InstrumentListFragment;

import mainthread.MainThreadScheduler;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import app.core.Disposables;

import app.navigation3.NavigationDrawerActivity;

import news.detail.NewsDetailPresenter;

import app.news2.InstrumentNewsAdapter;

import app.navigation.InstrumentNavigator;

public class NewsDetailInstrumentListFragment extends InstrumentListFragment<NewsDetailPresenter, InstrumentNewsAdapter> {

    private Disposable subscription;

    private void openInstrument(Instrument instrument) {
        // Disposes any earlier pending open, then observes the presenter's ids on the main thread
        // and opens the instrument with them. Each emission opens it again until the next tap or
        // onDestroy disposes the subscription.
        Disposables.dispose(subscription);
        subscription = presenter.observeIds()
                .observeOn(MainThreadScheduler.get())
                .subscribe( instruments -> openInstrumentWithGroups(instrument, instruments));
    }

    @Override
    protected void bindAdapterCallbacks() {
        adapter.setItemClickListener(this::openInstrument);
    }

    @Inject
    protected void injectPresenter(InstrumentNewsAdapter newsAdapter) {
        // setupAdapterState runs before bindAdapterCallbacks, so the click listener is set on the
        // newly injected adapter.
        adapter = newsAdapter;
        setupAdapterState();
        bindAdapterCallbacks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NavigationDrawerActivity)getActivity()).createNavigationConfig().injectNewsInstrumentList(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Disposables.dispose(subscription);
    }

    @Inject
    protected void injectView(NewsDetailPresenter presenter) {
        super.setPresenter(presenter);
    }

    @Override
    public void onPause() {

        super.onPause();

        presenter.unsubscribe();

    }

    @Override
    public void onResume() {

        // The subscription starts before super.onResume, and onPause ends it after super.onPause.
        presenter.subscribeInstrument();
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list does not take part in nested scrolling with its scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onGroupsUpdated(List<InstrumentGroup> groups, boolean isNavigation) {
        // The isNavigation flag is not used here.
        adapter.setGroups(groups);
    }

    private void openInstrumentWithGroups(Instrument instrument, List groups) throws Exception {
        InstrumentNavigator.openInstrument(getActivity(), instrument, groups);
    }
}
