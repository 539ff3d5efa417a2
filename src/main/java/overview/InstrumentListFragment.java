/*
 * Runs the list fragment of the fund overview. In onCreate it injects itself through the host
 * activity's navigation config, which delivers the presenter and the adapter to the @Inject
 * methods. setPresenter hands the presenter a list provider built for InstrumentGroupService.
 * injectAdapter stores the adapter and then sets it up.
 */
package overview;

import android.os.Bundle;

import instrument.api.InstrumentGroupService;
import app.core.ServiceLocator;
import app.instrumentlist.ShareOverviewPresenter;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.fond.ui.overview.FondOverviewActivity;

import javax.inject.Inject;

public class InstrumentListFragment extends app.instrumentlist.InstrumentListFragment<ShareOverviewPresenter, InstrumentListAdapter> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be a FondOverviewActivity, or this cast throws a ClassCastException.
        FondOverviewActivity activity = (FondOverviewActivity)getActivity();
        activity.createNavigationConfig().inject(this);
    }

    @Override
    @Inject
    protected void setPresenter(ShareOverviewPresenter presenter) {
        super.setPresenter(presenter);

        presenter.setListProvider(ServiceLocator.create(InstrumentGroupService.class,
                ApplicationBase.getInstance(getActivity()).getNetworkComponent().getStockTabs()));
    }

    @Inject
    protected void injectAdapter(InstrumentListAdapter instrumentListAdapter) {
        // The field is assigned before the two setup calls that follow.
        adapter = instrumentListAdapter;
        setupAdapterState();
        bindAdapterCallbacks();
    }
}
