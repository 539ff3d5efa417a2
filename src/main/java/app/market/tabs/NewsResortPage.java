package app.market.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.oblefen.net.common.ApplicationBase;

import java.util.HashMap;

import app.fragment.factory.FragmentFactory;
import app.news2.NewsFragment;
import app.notifications.FundManagerTabs;
import app.notifications.TabHost;
import app.notifications.TabPagerAdapter;

/**
 * Pager of news resort pages. Each title maps to a second string resource, and that resource holds
 * the resort id handed to NewsFragment.
 */
public class NewsResortPage extends TabPagerAdapter implements FundManagerTabs, TabHost {

    private HashMap<Integer, Boolean> pageFlags;

    public NewsResortPage() {
        super(2130903062);
    }

    @Override public int getMenuResId() {return 2131623940;}
    @Override public void onStart() { subscribeMenuEvents(); }
    @Override public void onStop() { disposeSubscriptions(); }
    @Override public HashMap<Integer, Boolean> getTabStates() { return pageFlags; }

    /**
     * The bundle carries the title from bundleWithId and the resolved resort id under
     * "news_resort_id_key".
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
        // A null title returns null before equals is called on it.
        if (pageTitle == null) {
            return null;
        }
        // The id resource for a resort is not always the title resource plus one, so each pairing
        // must be kept explicitly.
        if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886411))) {
            return createResortPage(pageTitle, 2131886412);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886409))) {
            return createResortPage(pageTitle, 2131886410);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886404))) {
            return createResortPage(pageTitle, 2131886405);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886402))) {
            return createResortPage(pageTitle, 2131886403);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886396))) {
            return createResortPage(pageTitle, 2131886397);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886398))) {
            return createResortPage(pageTitle, 2131886399);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886406))) {
            return createResortPage(pageTitle, 2131886407);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886400))) {
            return createResortPage(pageTitle, 2131886401);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886408))) {
            return createResortPage(pageTitle, 2131886410);
        } else {
            // Unlike most pagers here, an unknown title gives null rather than an empty Fragment.
            return null;
        }
    }
}
