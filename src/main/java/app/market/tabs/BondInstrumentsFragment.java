/*
 * Pages bond overview tabs, one per title in its title array, each built by createListSimple from
 * a lazily fetched factory. searchInstrumentGroups maps two of those titles to repository lists,
 * and menu event subscriptions live between onStart and onStop.
 */
package app.market.tabs;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;

import io.reactivex.Observable;
import java.util.HashMap;

import app.fragment.factory.TitledFragmentFactory;
import app.holder.StringPair;
import app.market2.MarketRepository;
import app.notifications.BondInstrumentTabs;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import instrument.api.InstrumentGroupService;

public class BondInstrumentsFragment extends LimitedTabPager implements BondInstrumentTabs, InstrumentGroupService, TabHost {

    private TitledFragmentFactory pagerTabs;

    @Override
    public Fragment createFragment(int position) {

        // The factory is looked up once, on the first page built, and cached in the field for
        // later pages.
        pagerTabs = pagerTabs == null ? ApplicationBase.getInstance(ApplicationBase.getAppContext()).getListComponent().getFragmentFactory() : pagerTabs;

        CharSequence title = getPageTitle(position);

        return pagerTabs.createListSimple(title);
    }

    @Override
    public Observable<JsonInstrumentGroup> loadInstrumentGroups(
            final StringPair symbolPair,
            final MarketRepository marketRepository,
            final CharSequence title
    ) {
        // Returns null whatever the arguments; only the search path yields an observable here.
        return null;
    }


    @Override
    public Observable<JsonInstrumentGroup> searchInstrumentGroups(
            final MarketRepository marketRepository,
            final CharSequence title
    ) {
        //check title != null
        if (!TextUtils.isEmpty(title)) {
            // Titles are compared with localized strings, and equals runs on the title, so a match
            // needs a String title under the same locale as the resources.
            if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_bond_overview_tab_title_new_emissions))) {
                // New emissions ask for list 8 with "0"; top returns, below, ask for list 8 with
                // "1".
                return marketRepository.getInstrumentList(8, "0", null);
            } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_bond_overview_tab_title_top_returns))) {
                return marketRepository.getInstrumentList(8, "1", null);
            }
        }
        return null;
    }

    public BondInstrumentsFragment() {
        super(R.array.activity_bond_overview_tab_titles);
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
