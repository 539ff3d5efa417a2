/*
 * Share-overview tab pager that maps tab titles to fragments and to instrument-list queries.
 * createFragment compares the title with the top/flop and hot-stuff string resources. It then asks
 * a lazily fetched fragment factory for a range view with the matching title and tag arrays.
 * loadInstrumentGroups turns a page title plus a filter tag into a repository query, and
 * searchInstrumentGroups picks a default query for each title. Menu event subscriptions are opened
 * in onStart and disposed in onStop.
 */
package app.market.tabs;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.fragment.factory.MainFragmentFactory;
import app.holder.StringPair;
import app.market2.MarketRepository;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import app.notifications.MarketTabs;
import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import instrument.api.InstrumentGroupService;

import io.reactivex.Observable;
import java.util.HashMap;

public class MarketTabsFragment extends LimitedTabPager implements
		MarketTabs, InstrumentGroupService, TabHost {

	private MainFragmentFactory tabFactory;

	private HashMap<Integer, Boolean> tabStates;

	public MarketTabsFragment() {
		super(R.array.activity_share_overview_tab_titles);
	}

	@Override
	public int getMenuResId() {
		return R.menu.menu_activity_overview;
	}

	@Override
	public Fragment createFragment(int position) {
		CharSequence title = getPageTitle(position);

		// Fetched on first use and reused for later tabs.
		if (tabFactory == null) {
			tabFactory = ApplicationBase.getInstance(ApplicationBase.getAppContext())
					.getNewsComponent().getFragmentFactory();
		}

		// Tab titles are compared against their string resources
		if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_overview_tab_title_topflop))) {
			return tabFactory.createRangeView(title,
					R.array.activity_share_overview_topflop_titles,
					R.array.activity_share_overview_topflop_tags);
		} else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_overview_tab_title_hotstuff))) {
			return tabFactory.createRangeView(title,
					R.array.activity_share_overview_hotstuff_titles,
					R.array.activity_share_overview_hotstuff_tags);
		}

		// A title that matches neither resource gives null, which TabPagerAdapter.getItem replaces
		// with an empty Fragment.
		return null;
	}

	@Override
	public Observable<JsonInstrumentGroup> loadInstrumentGroups(
			StringPair filter, MarketRepository repository,
			CharSequence pageTitle) {
		// An empty title, a null filter or an empty filter tag gives null instead of an
		// Observable, so callers must check for null.
		if (TextUtils.isEmpty(pageTitle) || (filter == null)
				|| (TextUtils.isEmpty(filter.getSecond()))) {
			return null;
		}
		if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_overview_tab_title_topflop))) {
			// Each top/flop tag maps to its own numeric id, sent with first argument 1 and type
			// topflop. An unknown tag falls through to the hot-stuff checks below.
			if (filter.getSecond().equals("shares#topflop#list#smi")) {
				return repository.getInstrumentList(1, "topflop", 55454);
			} else if (filter.getSecond().equals("shares#topflop#list#spi")) {
				return repository.getInstrumentList(1, "topflop", 55456);
			} else if (filter.getSecond().equals("shares#topflop#list#dax")) {
				return repository.getInstrumentList(1, "topflop", 55442);
			} else if (filter.getSecond().equals("shares#topflop#list#dow_jones")) {
				return repository.getInstrumentList(1, "topflop", 55444);
			} else if (filter.getSecond().equals("shares#topflop#list#estoxx")) {
				return repository.getInstrumentList(1, "topflop", 55451);
			}
		}
		// These checks run for any page title, not only the hot-stuff tab, and pass null as the
		// third argument. Example: the topflop title with tag shares#hotstuff#list#tag#winner
		// still returns the share_winner list.
		if ("shares#hotstuff#list#tag#mostwanted".equals(filter.getSecond())) {
			return repository.getInstrumentList(1, "share_most_wanted", null);
		} else if("shares#hotstuff#list#tag#winner".equals(filter.getSecond())){
			return repository.getInstrumentList(1, "share_winner", null);
		}
		return null;
	}

	@Override
	public Observable<JsonInstrumentGroup> searchInstrumentGroups(
			MarketRepository repository, CharSequence pageTitle) {
		if (TextUtils.isEmpty(pageTitle)) {
			return null;
		}
		// Top/flop defaults to the same query as the shares#topflop#list#smi tag, and hot stuff
		// defaults to the most-wanted list. Any other title gives null.
		if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_overview_tab_title_topflop))) {
			return repository.getInstrumentList(1, "topflop", 55454);
		}
		if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_overview_tab_title_hotstuff))) {
			return repository.getInstrumentList(1, "share_most_wanted", null);
		} else {
			return null;
		}

	}

	@Override
	public HashMap<Integer, Boolean> getTabStates() {
		return tabStates;
	}

	@Override
	public void onStart() {
		// Subscriptions last from onStart to onStop, so menu events are handled only while the
		// fragment is started.
		subscribeMenuEvents();
	}

	@Override
	public void onStop() {
		disposeSubscriptions();
	}

}
