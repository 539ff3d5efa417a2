/*
 * Builds the fund-overview tab pager, where each tab is a submenu-range fragment that carries
 * submenu title and tag arrays. loadInstrumentGroups turns the selected submenu tag, read from the
 * second value of a StringPair, into a period in months. createPeriodRequest then maps the tab
 * title to a category string and asks the repository for paged list type 5 over that period.
 * searchInstrumentGroups uses the same path with a fixed three-month period. onStart and onStop
 * pair menu subscription with its disposal.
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
import app.market2.MarketRepository;
import app.holder.StringPair;
import app.notifications.LimitedTabPager;
import app.notifications.StockTabs;
import app.notifications.TabHost;
import instrument.api.InstrumentGroupService;
import logging.Logger;

public class FundsPeriodPage extends LimitedTabPager implements StockTabs, InstrumentGroupService, TabHost {

    private HashMap<Integer, Boolean> pageFlags;
    private SubmenuFragmentFactory periodProvider;

    public FundsPeriodPage() {
        super(R.array.activity_fond_overview_tab_titles);
    }

    @Override public int getMenuResId() {return R.menu.menu_activity_overview;}
    @Override public void onStart() { subscribeMenuEvents(); }
    @Override public void onStop() { disposeSubscriptions(); }
    @Override public HashMap<Integer, Boolean> getTabStates() { return pageFlags; }

    @Override
    public Fragment createFragment(int position) {
        // The network component's factory is fetched lazily and cached, so it is looked up once
        // per page instance.
        if (periodProvider == null) periodProvider = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getNetworkComponent().getFragmentFactory();
        final CharSequence pageTitle = getPageTitle(position);
        // Every tab gets the same submenu title and tag arrays, and only the page title differs
        // between tabs.
        return periodProvider.createSubmenuRange(pageTitle, R.array.activity_fond_overview_submenu_titles, R.array.activity_fond_overview_submenu_tags);
    }

    /**
     * Calls equals on query directly, so query must be non-null. For example, the bonds title with
     * months 36 gives getInstrumentListPaged(5, "3", null, 36). A title outside the five listed
     * returns null.
     */
    private Observable<JsonInstrumentGroup> createPeriodRequest(MarketRepository repository, CharSequence query, int months) {
        if (query.equals(ApplicationBase.getAppContext().getString(R.string.activity_fond_overview_tab_title_shares))) {
            return repository.getInstrumentListPaged(5, "1", null, months);
        } else if (query.equals(ApplicationBase.getAppContext().getString(R.string.activity_fond_overview_tab_title_money_market))) {
            return repository.getInstrumentListPaged(5, "2", null, months);
        } else if (query.equals(ApplicationBase.getAppContext().getString(R.string.activity_fond_overview_tab_title_bonds))) {
            return repository.getInstrumentListPaged(5, "3", null, months);
        } else if (query.equals(ApplicationBase.getAppContext().getString(R.string.activity_fond_overview_tab_title_alternative))) {
            return repository.getInstrumentListPaged(5, "5", null, months);
        } else if (query.equals(ApplicationBase.getAppContext().getString(R.string.activity_fond_overview_tab_title_mixed_assets))) {
            return repository.getInstrumentListPaged(5, "8", null, months);
        }
        return null;
    }

    @Override
    public Observable<JsonInstrumentGroup> loadInstrumentGroups(StringPair group, MarketRepository repository, CharSequence query) {
        // An empty query, a null group or an empty tag returns null without any request.
        if (!TextUtils.isEmpty(query) && group != null && !TextUtils.isEmpty(group.getSecond())) {
            final String range = group.getSecond();
            Logger.e(range);
            // A tag that none of the cases match leaves months at 0, and that 0 is still sent to
            // the repository. For example, "fonds#5#year" gives 60 and "fonds#3#months" gives 3.
            int months = 0;
            switch (group.getSecond()) {
                case "fonds#1#year": months = 12; break;
                case "fonds#3#months": months = 3; break;
                case "fonds#3#year": months = 36; break;
                case "fonds#5#year": months = 60; break;
                default: break;
            }
            return createPeriodRequest(repository, query, months);
        }
        return null;
    }

    @Override
    public Observable<JsonInstrumentGroup> searchInstrumentGroups(MarketRepository repository, CharSequence query) {
        // A fixed 3 months, the same value the "fonds#3#months" tag produces.
        return createPeriodRequest(repository, query, 3);
    }
}
