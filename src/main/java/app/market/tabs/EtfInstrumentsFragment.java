/*
 * Pages commodity overview tabs where only the realtime tab gets real content from a lazily cached
 * factory and every other title gets an empty Fragment. Searches likewise answer only for
 * realtime; loading by symbol pair returns nothing, and menu events run between onStart and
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

import app.fragment.factory.RangedFragmentFactory;
import app.holder.StringPair;
import app.market2.MarketRepository;
import app.notifications.EtfInstrumentTabs;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import instrument.api.InstrumentGroupService;

public class EtfInstrumentsFragment extends LimitedTabPager implements EtfInstrumentTabs, InstrumentGroupService, TabHost {

    private RangedFragmentFactory pagerTabs;

    @Override
    public Fragment createFragment(int position) {

        // The factory is fetched on first use and kept for all later pages.
        pagerTabs = pagerTabs == null ? ApplicationBase.getInstance(ApplicationBase.getAppContext()).getDetailComponent().getFragmentFactory() : pagerTabs;

        CharSequence title = getPageTitle(position);

        // Title must be non-null here: unlike the search below, there is no isEmpty guard before
        // equals.
        if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_commodity_overview_tab_title_realtime))) {
            return pagerTabs.createPage(title);
        } else {
            return new Fragment();
        }
    }

    @Override
    public Observable<JsonInstrumentGroup> loadInstrumentGroups(final StringPair symbolPair, final MarketRepository marketRepository, final CharSequence title) {
        // Returns null whatever the arguments.
        return null;
    }


    @Override
    public Observable<JsonInstrumentGroup> searchInstrumentGroups(final MarketRepository marketRepository, final CharSequence title) {
        if (!TextUtils.isEmpty(title) && title.equals(ApplicationBase.getAppContext().getString(R.string.activity_commodity_overview_tab_title_realtime))) {
            // Realtime asks for list 3 with both other arguments null; null or empty titles were
            // filtered by isEmpty, and other titles return null.
            return marketRepository.getInstrumentList(3, null, null);
        }
        return null;
    }

    public EtfInstrumentsFragment() {
        super(R.array.activity_commodity_overview_tab_titles);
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
