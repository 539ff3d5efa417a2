/*
 * Instrument list fragment whose presenter draws its lists from an InstrumentGroupService built
 * over the push component's bond tabs. On creation it registers with its IndexOverviewActivity's
 * navigation configuration. AlertsFragmentInjector delivers the presenter and adapter through the
 * two protected injection methods.
 */
package app.alerts;

import android.os.Bundle;

import app.core.ServiceLocator;
import app.instrumentlist.InstrumentCardAdapter;
import app.instrumentlist.InstrumentListFragment;
import app.instrumentlist.ShareOverviewPresenter;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.index.ui.overview.IndexOverviewActivity;

import instrument.api.InstrumentGroupService;

import javax.inject.Inject;

/**
 * Instrument list page of the index overview; its lists come from the index overview tabs.
 */
public class AlertsFragment extends InstrumentListFragment<ShareOverviewPresenter, InstrumentCardAdapter> {

    @Override
    @Inject
    protected void setPresenter(ShareOverviewPresenter presenter) {
        super.setPresenter(presenter);
        // The application instance is looked up through getActivity(), so this injection needs the
        // fragment attached to its activity.
        presenter.setListProvider(ServiceLocator.create(InstrumentGroupService.class,
                ApplicationBase.getInstance(getActivity()).getPushComponent().getBondTabs()));
    }

    @Inject
    protected void injectAdapter(InstrumentCardAdapter adapter) {
        this.adapter = adapter;
        setupAdapterState();
        bindAdapterCallbacks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast allows only IndexOverviewActivity as host; any other host throws
        // ClassCastException here.
        super.onCreate(savedInstanceState);
        ((IndexOverviewActivity) getActivity()).createNavigationConfig().register(this);
    }
}
