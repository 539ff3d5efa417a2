/*
 * Builds ETF detail pages by tab title: snapshot is a plain layout from the app-level factory,
 * overview, key data and profile are submenus with fixed keys, arbitrages is a submenu without
 * keys, and unknown titles get an empty Fragment. Both factories are cached after first use, and
 * menu events run between onStart and onStop.
 */
package app.market.tabs;

import androidx.fragment.app.Fragment;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;

import java.util.HashMap;

import app.fragment.factory.FragmentFactory;
import app.fragment.factory.SubmenuFragmentFactory;
import app.notifications.ChartTabs;
import app.notifications.InstrumentFab;
import app.notifications.TabHost;

public class FondDetailPagesFragment extends InstrumentFab implements ChartTabs, TabHost {

    private SubmenuFragmentFactory pagerTabs;
    private FragmentFactory pagerTabsHeader;

    @Override
    public Fragment createFragment(int position) {

        CharSequence title = getPageTitle(position);

        pagerTabs = (pagerTabs == null) ? ApplicationBase.getInstance(ApplicationBase.getAppContext()).getLocaleComponent().getFragmentFactory() : pagerTabs;
        // The header factory is fetched on the first call even for tabs that never use it.
        pagerTabsHeader = pagerTabsHeader == null ? ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getFragmentFactory() : pagerTabsHeader;

        // First matching title wins; a null title throws, since equals is called on it.
        if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_etf_detail_tab_snapshot))) {
            return pagerTabsHeader.simpleFragment(R.layout.fragment_etf_detail_snapshot);
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_etf_detail_overview))) {
            // Keys such as NAV and performance are literal strings, identical across locales.
            return pagerTabs.createSubmenuWithTitles(title, new CharSequence[]{"NAV", "performance"});
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_etf_detail_arbitrages))) {
            return pagerTabs.createSubmenu(title);
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_etf_detail_key_data))) {
            return pagerTabs.createSubmenuWithTitles(title, new CharSequence[]{"coredata", "conditions"});
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_etf_detail_profile))) {
            return pagerTabs.createSubmenuWithTitles(title, new CharSequence[]{"profile"});
        }


        // Any title not listed, including one from a different locale's resources, falls through
        // here.
        return new Fragment();
    }

    public FondDetailPagesFragment() {
        super(R.array.activity_etf_detail_tab_titles);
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
