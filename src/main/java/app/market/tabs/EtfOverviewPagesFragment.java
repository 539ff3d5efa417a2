/*
 * Builds commodity detail pages from a lazily cached factory by tab title: quotes becomes a ranged
 * page, news a section, anything else an empty Fragment; menu events are subscribed in onStart and
 * disposed in onStop.
 */
package app.market.tabs;

import androidx.fragment.app.Fragment;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;

import java.util.HashMap;

import app.fragment.factory.RangedFragmentFactory;
import app.notifications.EtfPagesTabs;
import app.notifications.InstrumentFab;
import app.notifications.TabHost;

public class EtfOverviewPagesFragment extends InstrumentFab implements EtfPagesTabs, TabHost {

    private RangedFragmentFactory pagerTabs;

    @Override
    public Fragment createFragment(int position) {
        CharSequence title = getPageTitle(position);
        pagerTabs = (pagerTabs == null) ? ApplicationBase.getInstance(ApplicationBase.getAppContext()).getDetailComponent().getFragmentFactory() : pagerTabs;
        // Titles compare against localized strings, so a null title throws and a title from other
        // resources finds no match.
        if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_commodity_detail_tab_quotes))) {
            // The quotes page gets two resource arrays, submenu titles and their tags, passed by
            // id; the factory reads them, not this class.
            return pagerTabs.createRange(title, R.array.fragment_quote_submenu_titles, R.array.fragment_quote_submenu_tags);
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_commodity_detail_tab_news))) {
            return pagerTabs.createSection(title);
        }
        return new Fragment();
    }

    public EtfOverviewPagesFragment() {
        super(R.array.activity_commodity_detail_tab_titles);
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
