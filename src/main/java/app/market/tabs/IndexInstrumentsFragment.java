/*
 * Pages ETF overview tabs and fetches paged ETF lists for them. Every tab is a submenu range built
 * from fixed submenu title and tag arrays; both search and load end in etfGroups, which picks a
 * category code from the tab title and passes a period in months. Search always uses 3 months,
 * while load derives the months from the second value of the symbol pair. Menu subscriptions run
 * between onStart and onStop.
 */
package app.market.tabs;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;

import io.reactivex.Observable;
import java.util.HashMap;

import app.fragment.factory.SubmenuFragmentFactory;
import app.holder.StringPair;
import logging.Logger;
import app.market2.MarketRepository;
import app.notifications.DepotTabs;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import instrument.api.InstrumentGroupService;

public class IndexInstrumentsFragment extends LimitedTabPager implements DepotTabs, InstrumentGroupService, TabHost {

    private SubmenuFragmentFactory pagerTabs;


    @Override
    public Fragment createFragment(int position) {

        // Cached after the first page so all pages share one factory.
        pagerTabs = pagerTabs == null ? ApplicationBase.getInstance(ApplicationBase.getAppContext()).getLocaleComponent().getFragmentFactory() : pagerTabs;

        CharSequence title = getPageTitle(position);

        return pagerTabs.createSubmenuRange(title, R.array.activity_etf_overview_submenu_titles, R.array.activity_etf_overview_submenu_tags);
    }


    @Override
    public Observable<JsonInstrumentGroup> searchInstrumentGroups(
            final MarketRepository marketRepository,
            final CharSequence title
    ) {
        // The title goes to etfGroups unchecked, so it must be non-null here.
        return etfGroups(marketRepository, title, 3);
    }


    @Override
    public Observable<JsonInstrumentGroup> loadInstrumentGroups(
            final StringPair symbolPair,
            final MarketRepository marketRepository,
            final CharSequence title
    ) {

        // Title and the pair's second value must be non-empty; otherwise null comes back without
        // touching the repository.
        if (!TextUtils.isEmpty(title) && symbolPair != null && !TextUtils.isEmpty(symbolPair.getSecond())) {
            // The pair's key is logged at error level before the lookup.
            Logger.error(symbolPair.getSecond());
            // period in months; unknown keys fall back to 0
            int range = 0;
            // Example: "etf#5#year" on the bonds tab sets range 60 and calls
            // getInstrumentListPaged(6, "3", null, 60); "etf#2#year" keeps 0.
            switch (symbolPair.getSecond()) {
                case "etf#3#months":
                    range = 3;
                    break;
                case "etf#1#year":
                    range = 12;
                    break;
                case "etf#3#year":
                    range = 36;
                    break;
                case "etf#5#year":
                    range = 60;
                    break;
            }
            return etfGroups(marketRepository, title, range);
        }
        return null;
    }


    /**
     * Shared mapping: shares, money market, bonds and commodity funds become codes "1", "2", "3"
     * and "7" for list 6, each with the given months; other titles give null.
     */
    private Observable<JsonInstrumentGroup> etfGroups(
            final MarketRepository marketRepository,
            final CharSequence title,
            final int months
    ) {
        // Title must be non-null; it is compared against localized strings in this order.
        if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_etf_overview_tab_title_shares))) {
            return marketRepository.getInstrumentListPaged(6, "1", null, months);
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_etf_overview_tab_title_money_market))) {
            return marketRepository.getInstrumentListPaged(6, "2", null, months);
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_etf_overview_tab_title_bonds))) {
            return marketRepository.getInstrumentListPaged(6, "3", null, months);
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_etf_overview_tab_title_commodity_fonds))) {
            return marketRepository.getInstrumentListPaged(6, "7", null, months);
        }
        return null;
    }

    public IndexInstrumentsFragment() {
        super(R.array.activity_etf_overview_tab_titles);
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
