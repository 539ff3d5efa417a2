/*
 * Builds derivative detail pages by matching each tab title against localized strings: the
 * snapshot tab gets a plain layout from one factory, the other known tabs get tabbed pages from a
 * second factory with fixed sub-tab keys, and unknown titles get an empty Fragment. Both factories
 * are fetched lazily and cached in fields; menu events are subscribed in onStart and disposed in
 * onStop.
 */
package app.market.tabs;

import androidx.fragment.app.Fragment;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;

import java.util.HashMap;

import app.fragment.factory.FragmentFactory;
import app.fragment.factory.TabbedFragmentFactory;
import app.notifications.AnalysisTabs;
import app.notifications.InstrumentFab;
import app.notifications.TabHost;

public class CommodityDetailPagesFragment extends InstrumentFab implements AnalysisTabs, TabHost {

    private TabbedFragmentFactory pagerTabs;
    private FragmentFactory pagerTabsHeader;

    @Override
    public Fragment createFragment(int position) {

        CharSequence title = getPageTitle(position);
        // Both factories are resolved on the first call even if only one is needed for this title.
        pagerTabs = pagerTabs == null ? ApplicationBase.getInstance(ApplicationBase.getAppContext()).getNavigationComponent().getFragmentFactory() : pagerTabs;
        pagerTabsHeader = pagerTabsHeader == null ? ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getFragmentFactory() : pagerTabsHeader;

        // Checks run in order and the first equal title wins; title must be non-null here, since
        // equals is called on it.
        if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_derivative_detail_tab_snapshot))) {
            return pagerTabsHeader.simpleFragment(R.layout.fragment_derivative_detail_snapshot);
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_derivative_detail_tab_title_overview))) {
            // Sub-tab keys are literal strings, not resources, so they stay the same in every
            // locale.
            return pagerTabs.createTabs(title, new CharSequence[]{"coredata", "underlying"});
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_derivative_detail_tab_title_ratio))) {
            return pagerTabs.createTabs(title, new CharSequence[]{"keyfigures"});
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_derivative_detail_tab_title_exchanges))) {
            // Exchanges is the only tab built as a single page without sub-tab keys.
            return pagerTabs.createTabPage(title);
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_derivative_detail_tab_title_data))) {
            return pagerTabs.createTabs(title, new CharSequence[]{"prices"});
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_derivative_detail_tab_title_rating))) {
            return pagerTabs.createTabs(title, new CharSequence[]{"rating"});
        }

        return new Fragment();
    }

    public CommodityDetailPagesFragment() {
        super(R.array.activity_derivative_detail_tab_titles);
    }

    private HashMap<Integer, Boolean> selectedTabs;

    @Override
    public HashMap<Integer, Boolean> getTabStates() {
        return selectedTabs;
    }

    @Override
    public void onStart() {
        subscribeMenuEvents();
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_activity_detail;
    }

    @Override
    public void onStop() {
        disposeSubscriptions();
    }
}
