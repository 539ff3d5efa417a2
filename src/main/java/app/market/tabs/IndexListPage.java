/*
 * Builds the index detail tab pager with the detail menu. createFragment compares each tab title
 * with localized strings and calls the matching navigation factory method. A title that matches
 * none of them gets an empty Fragment rather than null, so the pager always receives a fragment.
 * This page offers no data service of its own.
 */
package app.market.tabs;

import androidx.fragment.app.Fragment;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;

import java.util.HashMap;

import app.fragment.factory.NavigationFragmentFactory;
import app.notifications.IndexTabs;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;

public class IndexListPage extends LimitedTabPager implements IndexTabs, TabHost {

    private NavigationFragmentFactory indexProvider;
    private HashMap<Integer, Boolean> pageFlags;

    public IndexListPage() {
        super(R.array.activity_index_detail_tab_titles);
    }

    @Override public int getMenuResId() {return R.menu.menu_activity_detail;}
    @Override public void onStart() { subscribeMenuEvents(); }
    @Override public void onStop(){ disposeSubscriptions(); }
    @Override public HashMap<Integer, Boolean> getTabStates() { return pageFlags; }

    @Override
    public Fragment createFragment(int position) {
        final CharSequence pageTitle = getPageTitle(position);
        // The factory is cached after the first lookup and shared by all tabs of this page.
        if (indexProvider == null) indexProvider = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getPushComponent().getFragmentFactory();
        // Calls equals on pageTitle directly, so getPageTitle must not return null for any
        // position the pager asks for.
        if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_index_detail_tab_rates))) {
            return indexProvider.createHome(pageTitle);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_index_detail_tab_news))) {
            // Only the news tab passes an extra argument, the constant 1.
            return indexProvider.createNews(pageTitle, 1);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_index_detail_tab_topflop))) {
            return indexProvider.createSettings(pageTitle);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_index_detail_tab_list))) {
            return indexProvider.createProfile(pageTitle);
        }
        // Fallback for titles outside the four handled ones.
        return new Fragment();
    }
}
