/*
 * Shows an instrument list in the interest rates mode set by its arguments. `onCreate` reads the
 * mode flag, then asks the host activity's navigation config to inject the fragment. That
 * injection calls `injectView`, which sets the presenter and its list provider, and
 * `injectPresenter`, which stores the adapter and passes the flag to it. The flag must be read
 * before injection, or the adapter receives false.
 */
package interestrates;

import android.os.Bundle;

import app.instrumentlist.InstrumentListFragment;
import app.instrumentlist.ShareOverviewPresenter;
import app.core.ServiceLocator;
import valmemex.ValmeMexAdapter;
import de.oblefen.net.bond.ui.overview.ValmeMexActivity;
import de.oblefen.net.common.ApplicationBase;
import instrument.api.InstrumentGroupService;

import javax.inject.Inject;

/**
 * Interest rates overview listing fragment.
 */
public class InterestRatesFragment extends InstrumentListFragment<ShareOverviewPresenter, ValmeMexAdapter> {

    /**
     * Interest rates mode flag read from the arguments and passed on to the adapter.
     */
    private boolean interestRatesMode;

    /**
     * The list provider is an `InstrumentGroupService` created through `ServiceLocator` from the
     * application's service tabs.
     */
    @Inject
    protected void injectView(ShareOverviewPresenter presenter) {
        super.setPresenter(presenter);
        InstrumentGroupService instrumentGroupService = ServiceLocator.create(InstrumentGroupService.class,
                ApplicationBase.getInstance(getActivity()).getListComponent().getServiceTabs());
        presenter.setListProvider(instrumentGroupService);
    }

    @Inject
    protected void injectPresenter(ValmeMexAdapter adapter) {
        this.adapter = adapter;
        // The adapter is configured and its callbacks are bound only after the mode flag is set.
        this.adapter.setUseCurrentMode(interestRatesMode);
        setupAdapterState();
        bindAdapterCallbacks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the flag stays false.
        if(arguments != null){
            interestRatesMode = arguments.getBoolean("InterestRatesMode");
        }
        ((ValmeMexActivity) getActivity()).createNavigationConfig().injectInterestRatesFragment(this);
    }
}
