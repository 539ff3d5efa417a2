/*
 * Builds the home tab pager. createFragment picks a detail fragment factory method by localized
 * tab title, gives the realtime tab a submenu with title and tag arrays, and reconfigures the
 * winners tab through its arguments. searchInstrumentGroups serves the top-level tabs by title.
 * loadInstrumentGroups serves submenu selections by matching the tag in a StringPair's second
 * value under the hotstuff or realtime title. The realtime tab's default search and its indices
 * tag lead to the same repository call.
 */
package app.market.tabs;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;

import io.reactivex.Observable;
import java.util.HashMap;

import app.fragment.factory.DetailFragmentFactory;
import app.holder.StringPair;
import app.market2.MarketRepository;
import app.notifications.CurrencyTabs;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import instrument.api.InstrumentGroupService;

public class RealtimeListPage extends LimitedTabPager implements CurrencyTabs, InstrumentGroupService, TabHost {

    private HashMap<Integer, Boolean> pageFlags;
    private DetailFragmentFactory realtimeProvider;

    public RealtimeListPage() {
        super(R.array.activity_home_tab_titles);
    }

    @Override public int getMenuResId() {return R.menu.menu_activity_overview;}
    @Override public void onStart() { subscribeMenuEvents(); }
    @Override public void onStop() { disposeSubscriptions(); }
    @Override public HashMap<Integer, Boolean> getTabStates() { return pageFlags; }

    @Override
    public Fragment createFragment(int position) {
        final CharSequence pageTitle = getPageTitle(position);
        // The analytics component's factory is looked up once and cached for every later tab.
        if (realtimeProvider == null) realtimeProvider = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAnalyticsComponent().getFragmentFactory();
        // Calls equals on pageTitle directly, so a null title for a position would throw here.
        if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_home_tab_title_markets))) {
            return realtimeProvider.createOverview(pageTitle);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_home_tab_title_shares))) {
            return realtimeProvider.createDetailTabs(pageTitle);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_home_tab_title_winners))) {
            // The winners tab starts as the same fragment type as the shares tab and is told apart
            // only by its title and the three flags set below.
            final Fragment winnerPage = realtimeProvider.createDetailTabs(pageTitle);
            Bundle arguments = winnerPage.getArguments();
            // The factory may return a fragment with no arguments, so a fresh Bundle is made.
            // setArguments is then called so the flags are attached in either case.
            if (arguments == null) arguments = new Bundle();
            arguments.putBoolean("HideTime", true);
            arguments.putBoolean("HideAbsolute", true);
            arguments.putBoolean("HideHeader", true);
            winnerPage.setArguments(arguments);
            return winnerPage;
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_home_tab_title_hotstuff_news))) {
            return realtimeProvider.createDetail(pageTitle);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_home_tab_title_realtime))) {
            // Only the realtime tab gets the submenu arrays; the tags in the tag array are the
            // values loadInstrumentGroups compares against.
            return realtimeProvider.createDetailRange(pageTitle, R.array.fragment_realtime_list_submenu_titles, R.array.fragment_realtime_list_submenu_tags);
        }
        return new Fragment();
    }

    @Override
    public Observable<JsonInstrumentGroup> loadInstrumentGroups(StringPair group, MarketRepository repository, CharSequence query) {
        // Uses the hotstuff title, not the hotstuff_news title from createFragment, and returns
        // the same share_winner list as the winners tab's search.
        if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(R.string.activity_home_tab_title_hotstuff)) && "hotstuff#list#tag#winners".equals(group.getSecond())) {
            return repository.getInstrumentListByKey("shares", "share_winner", null);
        } else if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(R.string.activity_home_tab_title_realtime))) {
            // The tag is compared constant-first, so a null second value only fails to match, but
            // group itself must be non-null once the query matches the realtime title.
            if ("realtime#list#tag#indices".equals(group.getSecond())) {
                return repository.getInstrumentListByKey("indices", null, null);
            } else if ("realtime#list#tag#smi".equals(group.getSecond())) {
                // Each index tag maps to a fixed numeric id given to getIndexShares together with
                // 0, while the indices, commodities and fx tags use key-based lists instead.
                return repository.getIndexShares(55454, 0);
            } else if ("realtime#list#tag#spi".equals(group.getSecond())) {
                return repository.getIndexShares(55456, 0);
            } else if ("realtime#list#tag#dow".equals(group.getSecond())) {
                return repository.getIndexShares(55444, 0);
            } else if ("realtime#list#tag#dax".equals(group.getSecond())) {
                return repository.getIndexShares(55442, 0);
            } else if ("realtime#list#tag#eurostoxx".equals(group.getSecond())) {
                return repository.getIndexShares(55451, 0);
            } else if ("realtime#list#tag#commodities".equals(group.getSecond())) {
                return repository.getInstrumentListByKey("commodities", null, null);
            } else if ("realtime#list#tag#fx".equals(group.getSecond())) {
                return repository.getInstrumentListByKey("exchangerates", null, null);
            }
        }
        // An empty query, an unmatched title or an unknown tag returns null.
        return null;
    }

    @Override
    public Observable<JsonInstrumentGroup> searchInstrumentGroups(MarketRepository repository, CharSequence query) {
        if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(R.string.activity_home_tab_title_markets))) {
            return repository.getMarketOverview();
        } else if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(R.string.activity_home_tab_title_shares))) {
            return repository.getInstrumentListByKey("shares", "hotstuff", null);
        } else if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(R.string.activity_home_tab_title_winners))) {
            return repository.getInstrumentListByKey("shares", "share_winner", null);
        } else if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(R.string.activity_home_tab_title_realtime))) {
            // Same call as the "realtime#list#tag#indices" submenu tag, so the realtime tab shows
            // that list before any submenu choice.
            return repository.getInstrumentListByKey("indices", null, null);
        }
        return null;
    }
}
