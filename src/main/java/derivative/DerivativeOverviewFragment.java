/*
 * Shows the derivative overview list. The injected presenter is pointed at an
 * InstrumentGroupService looked up for the navigation component's quote tabs, and the injected
 * DerivativeListAdapter is stored and configured. On creation the fragment registers itself with
 * its host activity's navigation config.
 */
package derivative;

import android.os.Bundle;

import app.core.ServiceLocator;
import app.instrumentlist.InstrumentListFragment;
import app.instrumentlist.ShareOverviewPresenter;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.derivative.ui.overview.DerivativeOverviewActivity;

import instrument.api.InstrumentGroupService;

import javax.inject.Inject;

public class DerivativeOverviewFragment extends InstrumentListFragment<ShareOverviewPresenter, DerivativeListAdapter> {

    @Override
    @Inject
    protected void setPresenter(ShareOverviewPresenter presenter) {
        super.setPresenter(presenter);

        presenter.setListProvider(ServiceLocator.get(InstrumentGroupService.class,
                ApplicationBase.getInstance(getActivity()).getNavigationComponent().getQuoteTabs()));
    }

    @Inject
    protected void injectAdapter(DerivativeListAdapter adapter) {
        // Assigned before setupAdapterState and bindAdapterCallbacks, which both work on this field.
        this.adapter = adapter;
        setupAdapterState();
        bindAdapterCallbacks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host must be a DerivativeOverviewActivity; the cast after this call throws
        // ClassCastException in any other activity.
        super.onCreate(savedInstanceState);

        ((DerivativeOverviewActivity) getActivity()).createNavigationConfig().register(this);
    }

}
