/*
 * Instrument list fragment for exchange rates. onCreate reads the header flag from the arguments,
 * then asks the navigation config of the hosting ExchangeRateOverviewActivity to inject this
 * fragment. The injection supplies the list presenter and the row adapter through the two @Inject
 * methods.
 */
package ui.exchangerate;

import android.os.Bundle;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.exchangerate.ui.overview.ExchangeRateOverviewActivity;

import app.core.ServiceLocator;

import app.instrumentlist.InstrumentListFragment;
import app.instrumentlist.ShareOverviewPresenter;

import instrument.api.InstrumentGroupService;

import javax.inject.Inject;

public class ExchangeRateOverviewFragment extends InstrumentListFragment<ShareOverviewPresenter, ExchangeRateRowPresenter> {

    private boolean showHeader = false;

    @Inject
    @Override
    protected void setPresenter(ShareOverviewPresenter presenter) {
        super.setPresenter(presenter);
        presenter.setListProvider(ServiceLocator.create(
                InstrumentGroupService.class,
                ApplicationBase.getInstance(getActivity()).getStorageComponent().getNewsTabs()));
    }

    @Inject
    protected void attachPresenter(ExchangeRateRowPresenter presenter) {
        this.adapter = presenter;
        this.setupAdapterState();
        this.adapter.setHeadersHidden(!showHeader);
        this.bindAdapterCallbacks();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag must be read before the injection below, because attachPresenter uses it;
        // without arguments, headers stay hidden. The host activity must be an
        // ExchangeRateOverviewActivity or the cast fails.
        Bundle bundle = getArguments();
        if (bundle != null) {
            showHeader = bundle.getBoolean("WITH_HEADER_BUNDLE_ARGS_KEY", false);
        }

        ((ExchangeRateOverviewActivity) getActivity()).createNavigationConfig().inject(this);
    }
}
