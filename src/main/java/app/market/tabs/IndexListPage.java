package app.market.tabs;

import androidx.fragment.app.Fragment;

import de.oblefen.net.common.ApplicationBase;

import java.util.HashMap;

import app.fragment.factory.NavigationFragmentFactory;
import app.notifications.IndexTabs;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;

/**
 * Navigation pager whose four pages are chosen by title.
 */
public class IndexListPage extends LimitedTabPager implements IndexTabs, TabHost {

    private NavigationFragmentFactory indexProvider;
    private HashMap<Integer, Boolean> pageFlags;

    public IndexListPage() {
        super(2130903060);
    }

    @Override public int getMenuResId() {return 2131623937;}
    @Override public void onStart() { subscribeMenuEvents(); }
    /**
     * Menu subscriptions live only between onStart and onStop.
     */
    @Override public void onStop(){ disposeSubscriptions(); }
    @Override public HashMap<Integer, Boolean> getTabStates() { return pageFlags; }

    @Override
    public Fragment createFragment(int position) {
        final CharSequence pageTitle = getPageTitle(position);
        // The factory is looked up on the first page request and reused.
        if (indexProvider == null) indexProvider = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getPushComponent().getFragmentFactory();
        if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886335))) {
            return indexProvider.createHome(pageTitle);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886334))) {
            // News creation receives a fixed 1 for this page.
            return indexProvider.createNews(pageTitle, 1);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886336))) {
            return indexProvider.createSettings(pageTitle);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(2131886333))) {
            return indexProvider.createProfile(pageTitle);
        }
        // An unknown title falls back to an empty Fragment.
        return new Fragment();
    }
}
