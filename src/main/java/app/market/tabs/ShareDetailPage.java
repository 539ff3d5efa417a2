/*
 * Builds the share detail tab pager on top of InstrumentFab. createFragment dispatches each
 * localized title to a factory method, and some tabs are configured by a layout resource, a fixed
 * tag array or the news chip arrays. Two lookups serve the data-backed tabs: fetchInstrumentGroups
 * answers the balances and estimates tabs, and searchInstruments answers the key data, dividends
 * and profile tabs. All three of those tabs share one "data" request. onStart and onStop pair menu
 * subscription with its disposal.
 */
package app.market.tabs;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;

import io.reactivex.Observable;
import java.util.HashMap;

import app.fragment.factory.MainFragmentFactory;
import app.holder.StringPair;
import app.market2.MarketRepository;
import app.notifications.InstrumentFab;
import app.notifications.ShareTabs;
import app.notifications.TabHost;
import instrument.api.InstrumentSearchService;
import share.nav.InstrumentGroupSearchService;

public class ShareDetailPage extends InstrumentFab implements ShareTabs, InstrumentSearchService, TabHost, InstrumentGroupSearchService {

    private MainFragmentFactory shareProvider;
    private HashMap<Integer, Boolean> pageFlags;

    public ShareDetailPage() {
        super(R.array.activity_share_detail_tab_titles);
    }

    @Override public int getMenuResId() {return R.menu.menu_activity_detail;}
    @Override public void onStart() { subscribeMenuEvents(); }
    @Override public void onStop() { disposeSubscriptions(); }
    @Override public HashMap<Integer, Boolean> getTabStates() { return pageFlags; }

    @Override
    public Fragment createFragment(int position) {
        final CharSequence pageTitle = getPageTitle(position);
        // The factory comes from the news component and is cached after the first call.
        if (shareProvider == null) shareProvider = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getNewsComponent().getFragmentFactory();
        // Calls equals on pageTitle directly, so each position must yield a non-null title.
        if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_snapshot))) {
            // The snapshot and key data tabs are built from a layout resource alone; the title is
            // not passed.
            return shareProvider.createNotificationList(R.layout.fragment_share_detail_snapshot);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_overview))) {
            return shareProvider.createTitledTabs(pageTitle, new CharSequence[]{"current", "performance"});
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_news))) {
            // The news tab gets the chip title and tag arrays; NewsListProvider.getNewsByDate
            // reads the first entry of that same tag array.
            return shareProvider.createRangeDetail(pageTitle, R.array.activity_share_detail_news_tab_chip_titles, R.array.activity_share_detail_news_tab_chip_tags);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_key_data))) {
            return shareProvider.createNotificationList(R.layout.fragment_share_detail_key_data);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_dividends))) {
            return shareProvider.createFilterTabs(pageTitle, new CharSequence[]{"dividendcalendar"});
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_profile))) {
            return shareProvider.createSearchTabs(pageTitle, new CharSequence[]{"profile"});
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_balances))) {
            // The balances and estimates tabs get the same fragment type and differ only by title,
            // which fetchInstrumentGroups uses to choose between the balances and estimate-group
            // requests.
            return shareProvider.createWatchlist(pageTitle);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_estimates))) {
            return shareProvider.createWatchlist(pageTitle);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_analysts))) {
            return shareProvider.createChart(pageTitle);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_signals))) {
            return shareProvider.createNotes(pageTitle);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_arbitrages))) {
            return shareProvider.createQuotes(pageTitle);
        }
        // Any title not handled above gets an empty Fragment.
        return new Fragment();
    }

    @Override
    public Observable<JsonInstrumentGroup> fetchInstrumentGroups(MarketRepository repository, CharSequence query, int sdk, int limit) {
        // The sdk and limit arguments are passed through unchanged; for example, the estimates
        // title with sdk 1 and limit 20 gives getInstrumentEstimateGroup(1, 20).
        if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_balances))) {
            return repository.getInstrumentBalances(sdk, limit);
        } else if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_estimates))) {
            return repository.getInstrumentEstimateGroup(sdk, limit);
        }
        return null;
    }

    @Override
    public Observable<Instrument> searchInstruments(MarketRepository repository, CharSequence query, int sdk, int limit) {
        // Three different tabs lead to one identical request, so they receive the same "data"
        // result and must each pick out their own part.
        if (!TextUtils.isEmpty(query) && (query.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_key_data))
                || query.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_dividends))
                || query.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_profile)))) {
            return repository.getInstrumentData(sdk, limit, "data", null);
        }
        // An empty query, or any other tab title, returns null.
        return null;
    }
}
