/*
 * Builds bond detail pages from a lazily cached list factory by tab title: quotes and data become
 * lists with fixed sub-tab keys, arbitrages a plain list, anything else an empty Fragment; menu
 * events run between onStart and onStop.
 */
package app.market.tabs;

import androidx.fragment.app.Fragment;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;

import java.util.HashMap;

import app.fragment.factory.TitledFragmentFactory;
import app.notifications.BondPagesTabs;
import app.notifications.InstrumentFab;
import app.notifications.TabHost;

public class ValmeMexPagesFragment extends InstrumentFab implements BondPagesTabs, TabHost {

    private TitledFragmentFactory pagerTabs;

    @Override
    public Fragment createFragment(int position) {
        CharSequence title = getPageTitle(position);
        pagerTabs = (pagerTabs == null) ? ApplicationBase.getInstance(ApplicationBase.getAppContext()).getListComponent().getFragmentFactory() : pagerTabs;
        // A null title throws, since equals is called on it; matching follows the current locale's
        // strings.
        if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_bond_detail_tab_quotes))) {
            return pagerTabs.createListWithTabs(title, new CharSequence[]{"current"});
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_bond_detail_tab_data))) {
            // Keys are literal, so they do not change with the locale; data passes two, coredata
            // and keyfigures.
            return pagerTabs.createListWithTabs(title, new CharSequence[]{"coredata", "keyfigures"});
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_bond_detail_tab_arbitrages))) {
            return pagerTabs.createList(title);
        }
        // Unmatched titles still yield a page rather than null.
        return new Fragment();
    }

    public ValmeMexPagesFragment() {
        super(R.array.activity_bond_detail_tab_titles);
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
