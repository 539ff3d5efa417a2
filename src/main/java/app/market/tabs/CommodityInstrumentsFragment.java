/*
 * Pages derivative overview tabs, each a tab detail fragment from a lazily cached factory, and
 * answers instrument searches for just the top volume tab; menu subscriptions run from onStart to
 * onStop.
 */
package app.market.tabs;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;

import io.reactivex.Observable;
import java.util.HashMap;

import app.fragment.factory.TabbedFragmentFactory;
import app.holder.StringPair;
import app.market2.MarketRepository;
import app.notifications.CommodityTabs;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import instrument.api.InstrumentGroupService;

public class CommodityInstrumentsFragment extends LimitedTabPager implements CommodityTabs, InstrumentGroupService, TabHost {

    private TabbedFragmentFactory pagerTabs;

    @Override
    public Fragment createFragment(int position) {

        // Fetched on the first page and reused for all later positions.
        pagerTabs = pagerTabs == null ? ApplicationBase.getInstance(ApplicationBase.getAppContext()).getNavigationComponent().getFragmentFactory() : pagerTabs;

        return pagerTabs.createTabDetail(getPageTitle(position));
    }


    @Override
    public Observable<JsonInstrumentGroup> loadInstrumentGroups(
            final StringPair symbolPair,
            final MarketRepository marketRepository,
            final CharSequence title
    ) {
        // Returns null whatever the arguments.
        return null;
    }


    @Override
    public Observable<JsonInstrumentGroup> searchInstrumentGroups(
            final MarketRepository marketRepository,
            final CharSequence title
    ) {
        // isEmpty is checked first, so a null or empty title short-circuits before equals and ends
        // in null instead of an exception.
        if (!TextUtils.isEmpty(title) && title.equals(ApplicationBase.getAppContext().getString(R.string.activity_derivative_overview_tab_title_top_volume))) {
            // Top volume asks the repository for list 7 with "0" and no third argument.
            return marketRepository.getInstrumentList(7, "0", null);
        }
        // Any other tab title also yields null, so callers must check the result before
        // subscribing.
        return null;
    }

    public CommodityInstrumentsFragment() {
        super(R.array.activity_derivative_overview_tab_titles);
    }


    private HashMap<Integer, Boolean> selectedTabs;

    @Override
    public HashMap<Integer, Boolean> getTabStates() {
        return selectedTabs;
    }

    @Override
    public void onStart() {
        subscribeMenuEvents();
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_activity_overview;
    }

    @Override
    public void onStop() {
        disposeSubscriptions();
    }
}
