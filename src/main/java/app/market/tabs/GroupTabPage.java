/*
 * Builds the exchange-rate overview tab pager. Each tab is a header-table fragment from a lazily
 * cached content fragment factory. searchInstrumentGroups maps a tab title to repository list type
 * 4, with a currency filter string chosen per tab; the "top" tab sends no filter.
 * loadInstrumentGroups returns null for every input, so data reaches these tabs only through the
 * title-based search.
 */
package app.market.tabs;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;

import io.reactivex.Observable;
import java.util.HashMap;

import app.fragment.factory.ContentFragmentFactory;
import app.holder.StringPair;
import app.market2.MarketRepository;
import app.notifications.LimitedTabPager;
import app.notifications.NewsTabs;
import app.notifications.TabHost;
import instrument.api.InstrumentGroupService;

public class GroupTabPage extends LimitedTabPager implements NewsTabs, InstrumentGroupService, TabHost {

    private HashMap<Integer, Boolean> pageFlags;

    private ContentFragmentFactory tabProvider;

    public GroupTabPage() {
        super(R.array.activity_exchangerate_overview_tab_titles);
    }

    @Override public int getMenuResId() {return R.menu.menu_activity_overview;}
    @Override public void onStart() { subscribeMenuEvents(); }
    @Override public void onStop() { disposeSubscriptions(); }
    @Override public HashMap<Integer, Boolean> getTabStates() { return pageFlags; }

    @Override public Fragment createFragment(int position) {
        // The storage component's factory is fetched on first use and kept for later tabs.
        if (tabProvider == null) tabProvider = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getStorageComponent().getFragmentFactory();
        // The tab title is passed through so the created table is tied to its tab.
        return tabProvider.createHeaderTable(getPageTitle(position), true);
    }

    @Override
    public Observable<JsonInstrumentGroup> searchInstrumentGroups(MarketRepository repository, CharSequence query) {
        // One emptiness check guards all branches, and an empty or null query falls through to
        // null.
        if (!TextUtils.isEmpty(query)) {
            if (query.equals(ApplicationBase.getAppContext().getString(R.string.activity_exchangerate_overview_tab_title_top))) {
                // The top tab passes null as the filter, while each currency tab passes its own
                // string; for example, the euro title yields getInstrumentList(4, "2", null).
                return repository.getInstrumentList(4, null, null);
            } else if (query.equals(ApplicationBase.getAppContext().getString(R.string.activity_exchangerate_overview_tab_title_dollar))) {
                return repository.getInstrumentList(4, "3", null);
            } else if (query.equals(ApplicationBase.getAppContext().getString(R.string.activity_exchangerate_overview_tab_title_euro))) {
                return repository.getInstrumentList(4, "2", null);
            } else if (query.equals(ApplicationBase.getAppContext().getString(R.string.activity_exchangerate_overview_tab_title_chf))) {
                return repository.getInstrumentList(4, "6", null);
            } else if (query.equals(ApplicationBase.getAppContext().getString(R.string.activity_exchangerate_overview_tab_title_jpy))) {
                return repository.getInstrumentList(4, "4", null);
            } else if (query.equals(ApplicationBase.getAppContext().getString(R.string.activity_exchangerate_overview_tab_title_gbp))) {
                return repository.getInstrumentList(4, "5", null);
            }
        }
        // Reached for an empty query or an unmatched title.
        return null;
    }

    @Override public Observable<JsonInstrumentGroup> loadInstrumentGroups(StringPair group, MarketRepository repository, CharSequence query) {return null;}
}
