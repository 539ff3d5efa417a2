package app.market.tabs;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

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

/**
 * Share detail pager. It builds pages by title and also serves the group and instrument requests
 * for several of those titles.
 */
public class ShareDetailPage extends InstrumentFab implements ShareTabs, InstrumentSearchService, TabHost, InstrumentGroupSearchService {

    private MainFragmentFactory shareProvider;
    private HashMap<Integer, Boolean> pageFlags;

    public ShareDetailPage() {
        super(2130903067);
    }

    @Override public int getMenuResId() {return 2131623937;}
    @Override public void onStart() { subscribeMenuEvents(); }
    @Override public void onStop() { disposeSubscriptions(); }
    @Override public HashMap<Integer, Boolean> getTabStates() { return pageFlags; }

    @Override
    public Fragment createFragment(int position) {
        final CharSequence pageTitle = getPageTitle(position);
        // The factory is looked up on the first page request and reused afterwards.
        if (shareProvider == null) shareProvider = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getNewsComponent().getFragmentFactory();
        if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886483))) {
            // Two titles build notification lists from different layout resources instead of
            // title-based pages.
            return shareProvider.createNotificationList(2131558531);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886480))) {
            return shareProvider.createTitledTabs(pageTitle, new CharSequence[]{"current", "performance"});
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886479))) {
            // The second array resource is the one NewsListProvider reads its first news tag from.
            // Reordering that array changes the default news type there, and NewsListProvider also
            // matches this same title.
            return shareProvider.createRangeDetail(pageTitle, 2130903065, 2130903064);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886478))) {
            return shareProvider.createNotificationList(2131558530);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886476))) {
            return shareProvider.createFilterTabs(pageTitle, new CharSequence[]{"dividendcalendar"});
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886481))) {
            return shareProvider.createSearchTabs(pageTitle, new CharSequence[]{"profile"});
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886475))) {
            // Two titles build identical watchlist pages. fetchInstrumentGroups tells them apart
            // by title, loading balances for one and estimates for the other.
            return shareProvider.createWatchlist(pageTitle);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886477))) {
            return shareProvider.createWatchlist(pageTitle);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886473))) {
            return shareProvider.createChart(pageTitle);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886482))) {
            return shareProvider.createNotes(pageTitle);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886474))) {
            return shareProvider.createQuotes(pageTitle);
        }
        return new Fragment();
    }

    @Override
    public Observable<JsonInstrumentGroup> fetchInstrumentGroups(MarketRepository repository, CharSequence query, int sdk, int limit) {
        // Only the two watchlist titles produce groups. Anything else returns null.
        if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(2131886475))) {
            return repository.getInstrumentBalances(sdk, limit);
        } else if (!TextUtils.isEmpty(query) && query.equals(ApplicationBase.getAppContext().getString(2131886477))) {
            return repository.getInstrumentEstimateGroup(sdk, limit);
        }
        return null;
    }

    @Override
    public Observable<Instrument> searchInstruments(MarketRepository repository, CharSequence query, int sdk, int limit) {
        // Three titles share one instrument request keyed "data", with sdk and limit passed
        // through unchanged. Any other query returns null.
        if (!TextUtils.isEmpty(query) && (query.equals(ApplicationBase.getAppContext().getString(2131886478))
                || query.equals(ApplicationBase.getAppContext().getString(2131886476))
                || query.equals(ApplicationBase.getAppContext().getString(2131886481)))) {
            return repository.getInstrumentData(sdk, limit, "data", null);
        }
        return null;
    }
}
