/*
 * Builds the index-overview tab pager: tab titles come from a string-array resource, and each tab
 * is a fragment from a navigation fragment factory that is fetched once and cached. The same
 * localized tab titles act as query keys in searchInstrumentGroups, which turns a title back into
 * a repository request for list type 2 with a region code that differs per tab. onStart subscribes
 * to menu events and onStop disposes them, so the two calls belong together. Grouped loading
 * through loadInstrumentGroups is not served here.
 */
package app.market.tabs;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;

import io.reactivex.Observable;
import java.util.HashMap;

import app.fragment.factory.NavigationFragmentFactory;
import app.holder.StringPair;
import app.market2.MarketRepository;
import app.notifications.BondTabs;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import instrument.api.InstrumentGroupService;

/**
 * Tab order and count come from the title array handed to the LimitedTabPager constructor;
 * fragment choice and data lookup both key on those titles.
 */
public class FundsListPage extends LimitedTabPager implements BondTabs, InstrumentGroupService, TabHost {

    private HashMap<Integer, Boolean> pageFlags;
    private NavigationFragmentFactory fundsProvider;

    public FundsListPage() {
        super(R.array.activity_index_overview_tab_titles);
    }

    @Override public int getMenuResId() {return R.menu.menu_activity_overview;}
    @Override public void onStart() { subscribeMenuEvents(); }
    @Override public void onStop() { disposeSubscriptions(); }
    @Override public HashMap<Integer, Boolean> getTabStates() { return pageFlags; }

    @Override
    public Fragment createFragment(int position) {
        // The factory is looked up only on the first call and then reused for every later tab; the
        // lookup needs ApplicationBase's application context to be available.
        if (fundsProvider == null) fundsProvider = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getPushComponent().getFragmentFactory();
        final CharSequence pageTitle = getPageTitle(position);
        // Every tab gets the same kind of fragment, and only the title passed along tells the tabs
        // apart.
        return fundsProvider.createAlerts(pageTitle);
    }

    /**
     * Returns null for every input, so a caller going through this interface method must cope with
     * a null Observable.
     */
    @Override public Observable<JsonInstrumentGroup> loadInstrumentGroups(StringPair group, MarketRepository repository, CharSequence query) {return null;}

    @Override
    public Observable<JsonInstrumentGroup> searchInstrumentGroups(MarketRepository repository, CharSequence query) {
        // Each branch repeats the emptiness check and compares the query with one localized title.
        // For example, a query equal to the "de" title yields getInstrumentList(2, null, 8), and
        // the "asia" title yields getInstrumentList(2, null, 7).
        if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(R.string.activity_index_overview_tab_title_top))) {
            return repository.getInstrumentList(2, null, 0);
        } else if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(R.string.activity_index_overview_tab_title_de))) {
            return repository.getInstrumentList(2, null, 8);
        } else if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(R.string.activity_index_overview_tab_title_ch))) {
            return repository.getInstrumentList(2, null, 9);
        } else if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(R.string.activity_index_overview_tab_title_us))) {
            return repository.getInstrumentList(2, null, 2);
        } else if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(R.string.activity_index_overview_tab_title_western_europe))) {
            return repository.getInstrumentList(2, null, 4);
        } else if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(R.string.activity_index_overview_tab_title_eastern_europe))) {
            return repository.getInstrumentList(2, null, 5);
        } else if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(R.string.activity_index_overview_tab_title_america))) {
            return repository.getInstrumentList(2, null, 6);
        } else if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(R.string.activity_index_overview_tab_title_asia))) {
            return repository.getInstrumentList(2, null, 7);
        }
        // An empty query, or one that matches no title, returns null and makes no repository call.
        return null;
    }
}
