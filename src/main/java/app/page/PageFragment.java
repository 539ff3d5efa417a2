/*
 * Instrument list page that is injected by its activity's navigation config during onCreate. The
 * presenter's setter also gives it a list provider built from the detail component's quote
 * overview tabs. The adapter setter stores the adapter and then prepares it.
 */
package app.page;

import android.os.Bundle;

import app.core.ServiceLocator;
import app.instrumentlist.InstrumentListAdapter;
import app.instrumentlist.InstrumentListFragment;
import app.instrumentlist.ShareOverviewPresenter;
import instrument.api.InstrumentGroupService;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.commodity.ui.overview.CommodityOverviewActivity;

import javax.inject.Inject;

/**
 * Instrument list page of the commodity overview; its lists come from the commodity overview tabs.
 */
public class PageFragment extends InstrumentListFragment<ShareOverviewPresenter, InstrumentListAdapter> {

    @Override
    @Inject
    protected void setPresenter(ShareOverviewPresenter presenter) {
        super.setPresenter(presenter);
        // The application instance is looked up through getActivity(), so this setter needs the
        // fragment attached. Calling it from the injection in onCreate meets that need.
        presenter.setListProvider(ServiceLocator.create(InstrumentGroupService.class,
                ApplicationBase.getInstance(getActivity()).getDetailComponent().getQuoteOverviewTabs()));
    }

    @Inject
    protected void injectAdapter(InstrumentListAdapter adapter) {
        this.adapter = adapter;
        setupAdapterState();
        bindAdapterCallbacks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before injection. The cast requires the host to be a
        // CommodityOverviewActivity, or it throws ClassCastException.
        super.onCreate(savedInstanceState);
        ((CommodityOverviewActivity) getActivity()).createNavigationConfig().inject(this);
    }
}
