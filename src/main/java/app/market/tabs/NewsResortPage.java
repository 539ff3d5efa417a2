/*
 * Builds the news overview tab pager. Each tab becomes a NewsFragment whose arguments hold the
 * tab-title bundle plus a resort id string stored under "news_resort_id_key". createFragment pairs
 * each localized tab title with a resort string resource, and createResortPage builds the
 * fragment. Unlike the LimitedTabPager pages, this one extends TabPagerAdapter directly and
 * returns null instead of an empty Fragment when a title is missing or unknown. onStart and onStop
 * pair menu subscription with its disposal.
 */
package app.market.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;

import java.util.HashMap;

import app.fragment.factory.FragmentFactory;
import app.news2.NewsFragment;
import app.notifications.FundManagerTabs;
import app.notifications.TabHost;
import app.notifications.TabPagerAdapter;

public class NewsResortPage extends TabPagerAdapter implements FundManagerTabs, TabHost {

    private HashMap<Integer, Boolean> pageFlags;

    public NewsResortPage() {
        super(R.array.activity_news_overview_tab_titles);
    }

    @Override public int getMenuResId() {return R.menu.menu_activity_overview;}
    @Override public void onStart() { subscribeMenuEvents(); }
    @Override public void onStop() { disposeSubscriptions(); }
    @Override public HashMap<Integer, Boolean> getTabStates() { return pageFlags; }

    /**
     * Starts from the bundle FragmentFactory.bundleWithId builds from the title, then adds the
     * resort id. The id is resolved from resources when the fragment is created, so it follows the
     * locale at that moment.
     */
    private NewsFragment createResortPage(CharSequence resort, int resId) {
        final NewsFragment newsFragment = new NewsFragment();
        Bundle arguments = FragmentFactory.bundleWithId(resort);
        arguments.putString("news_resort_id_key", ApplicationBase.getAppContext().getString(resId));
        newsFragment.setArguments(arguments);
        return newsFragment;
    }

    @Override
    public Fragment createFragment(int position) {
        final CharSequence pageTitle = getPageTitle(position);
        // A null title yields a null fragment before any comparison, which avoids calling equals
        // on null.
        if (pageTitle == null) {
            return null;
        }
        if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_news_overview_tab_top))) {
            return createResortPage(pageTitle, R.string.activity_news_overview_tab_top_resort);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_news_overview_tab_share))) {
            return createResortPage(pageTitle, R.string.activity_news_overview_tab_share_resort);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_news_overview_tab_fond))) {
            return createResortPage(pageTitle, R.string.activity_news_overview_tab_fond_resort);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_news_overview_tab_etf))) {
            return createResortPage(pageTitle, R.string.activity_news_overview_tab_etf_resort);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_news_overview_tab_bond))) {
            return createResortPage(pageTitle, R.string.activity_news_overview_tab_bond_resort);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_news_overview_tab_commodities))) {
            return createResortPage(pageTitle, R.string.activity_news_overview_tab_commodities_resort);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_news_overview_tab_fx))) {
            return createResortPage(pageTitle, R.string.activity_news_overview_tab_fx_resort);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_news_overview_tab_derivative))) {
            return createResortPage(pageTitle, R.string.activity_news_overview_tab_derivative_resort);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_news_overview_tab_index))) {
            // The index tab reuses the share resort resource, so the index and share tabs both
            // request the same resort id.
            return createResortPage(pageTitle, R.string.activity_news_overview_tab_share_resort);
        } else {
            // Titles outside the nine handled ones also produce null.
            return null;
        }
    }
}
