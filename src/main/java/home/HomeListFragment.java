/*
 * Lists instrument groups on the home screen, loading them through an InstrumentGroupService
 * looked up for the analytics component's currency tabs. Group updates reach the
 * MarketOverviewAdapter together with a realtime flag, which is off only for the official quotes
 * submenu. Instruments load when the fragment is visible and realtime is enabled. Tapping a
 * group's header action opens the provider overview for the type of that group's first instrument.
 */
package home;

import android.os.Bundle;
import android.text.TextUtils;

import app.core.ServiceLocator;
import app.holder.StringPair;
import app.instrumentlist.InstrumentListFragment;
import app.instrumentlist.ShareOverviewPresenter;
import app.navigation.InstrumentNavigator;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.home.R;
import de.oblefen.net.home.ui.HomeActivity;

import instrument.api.InstrumentGroupService;

import java.util.List;

import javax.inject.Inject;

public class HomeListFragment extends InstrumentListFragment<ShareOverviewPresenter, MarketOverviewAdapter> {

    /**
     * Each missing piece (group, instrument list, first instrument, base data) or a zero type ends
     * the method without navigating.
     */
    private void openInstrument(InstrumentGroup group) {
        if (group == null) {
            return;
        }

        List<Instrument> instruments = group.instruments();

        // The type comes from the first instrument, so groups without instruments do
        // nothing.
        if (instruments == null || instruments.isEmpty()) {
            return;
        }

        Instrument instrument = instruments.get(0);

        if (instrument == null) {
            return;
        }

        BaseData baseData = instrument.baseData();

        if (baseData == null) {
            return;
        }

        int instrumentType = baseData.instrumentType();

        if (instrumentType == 0) {
            return;
        }

        InstrumentNavigator.openProviderOverview(getContext(), instrumentType);
    }

    @Override
    protected void bindAdapterCallbacks() {
        super.bindAdapterCallbacks();

        // Runs from injectAdapter after the field is set, so adapter is already assigned here.
        adapter.setOnGroupClickListener((item) -> {
            openInstrument(item);
        });
    }

    @Inject
    @Override
    protected void setPresenter(ShareOverviewPresenter presenter) {
        super.setPresenter(presenter);

        presenter.setListProvider(ServiceLocator.get(InstrumentGroupService.class,
                ApplicationBase.getInstance(getActivity()).getAnalyticsComponent().getCurrencyTabs()));
    }

    @Inject
    protected void injectAdapter(MarketOverviewAdapter adapter) {
        // The field is set first because the overridden bindAdapterCallbacks dereferences adapter.
        this.adapter = adapter;
        setupAdapterState();
        bindAdapterCallbacks();
    }

    @Override
    public void onGroupsUpdated(List<InstrumentGroup> groups, boolean translate) {
        boolean realtimeAllowed = isRealtimeAllowed();

        // Groups are handed over even while hidden; only the instrument load below waits for
        // visibility and realtimeEnabled.
        adapter.setGroupsWithRealtime(groups, realtimeAllowed);

        if (getUserVisibleHint() && realtimeEnabled) {
            loadInstruments();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((HomeActivity) getActivity()).createNavigationConfig().register(this);
    }

    @Override
    protected boolean isRealtimeAllowed() {
        // Without share info, or with an empty tag, realtime stays allowed.
        StringPair shareInfo = presenter.getShareInfo();

        if (shareInfo != null) {
            String tag = shareInfo.getSecond();

            // no realtime for the 'official quotes' submenu
            if (!TextUtils.isEmpty(tag) && tag.equals(getString(R.string.fragment_home_list_submenu_tag_official_quotes))) {
                return false;
            }
        }

        return true;
    }

}
