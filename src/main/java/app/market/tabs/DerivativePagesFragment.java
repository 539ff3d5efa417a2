/*
 * Builds exchange-rate detail pages from a lazily cached factory, keyed by tab title: quotes
 * becomes a table, news a content page, and any other title an empty Fragment. Menu subscriptions
 * are tied to onStart and onStop.
 */
package app.market.tabs;

import androidx.fragment.app.Fragment;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;

import java.util.HashMap;

import app.fragment.factory.ContentFragmentFactory;
import app.notifications.InstrumentFab;
import app.notifications.ReportTabs;
import app.notifications.TabHost;

public class DerivativePagesFragment extends InstrumentFab implements ReportTabs, TabHost {

    private ContentFragmentFactory pagerTabs;

    @Override
    public Fragment createFragment(int position) {

        CharSequence title = getPageTitle(position);

        pagerTabs = pagerTabs == null ? ApplicationBase.getInstance(ApplicationBase.getAppContext()).getStorageComponent().getFragmentFactory() : pagerTabs;

        // Title must be non-null; matching uses the localized strings, so it only works for titles
        // read from the same resources.
        if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_exchangerate_detail_tab_quotes))) {
            return pagerTabs.createTable(title);
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_exchangerate_detail_tab_news))) {
            return pagerTabs.createContent(title, 1);
        }

        // Unmatched titles still get a page, an empty Fragment, so the pager never receives null.
        return new Fragment();
    }

    public DerivativePagesFragment() {
        super(R.array.activity_exchangerate_detail_tab_titles);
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
