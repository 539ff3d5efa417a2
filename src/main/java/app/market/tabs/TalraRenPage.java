/*
 * Builds the fund detail tab pager on top of InstrumentFab, using two lazily cached factories. The
 * app component's factory builds the plain-layout snapshot tab, and the network component's
 * submenu factory builds the other four tabs, some with fixed tag arrays. A title that matches
 * none of these gets an empty Fragment, and this page offers no data service.
 */
package app.market.tabs;

import androidx.fragment.app.Fragment;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;

import java.util.HashMap;

import app.fragment.factory.FragmentFactory;
import app.fragment.factory.SubmenuFragmentFactory;
import app.notifications.FundTabs;
import app.notifications.InstrumentFab;
import app.notifications.TabHost;

public class TalraRenPage extends InstrumentFab implements FundTabs, TabHost {

    private HashMap<Integer, Boolean> pageFlags;
    private FragmentFactory layoutProvider;
    private SubmenuFragmentFactory detailProvider;

    public TalraRenPage() {
        super(R.array.activity_fond_detail_tab_titles);
    }

    @Override public int getMenuResId() {return R.menu.menu_activity_detail;}
    @Override public void onStart() { subscribeMenuEvents(); }
    @Override public void onStop() { disposeSubscriptions(); }
    @Override public HashMap<Integer, Boolean> getTabStates() { return pageFlags; }

    @Override public Fragment createFragment(int position) {
        final CharSequence pageTitle = getPageTitle(position);
        // Both factories are fetched before dispatch, even though each tab uses only one of them,
        // so the first createFragment call initializes both.
        if (detailProvider == null) detailProvider = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getNetworkComponent().getFragmentFactory();
        if (layoutProvider == null) layoutProvider = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getFragmentFactory();
        // Calls equals on pageTitle directly, so a null title would throw before any tab is built.
        if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_fond_detail_snapshot))) {
            return layoutProvider.simpleFragment(R.layout.fragment_fond_detail_snapshot);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_fond_detail_overview))) {
            // The overview tab gets two tags, while the key data and profile tabs each get a
            // single tag through the same factory method.
            return detailProvider.createSubmenuWithTitles(pageTitle, new CharSequence[]{"conditions", "performance"});
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_fond_detail_arbitrages))) {
            return detailProvider.createSubmenu(pageTitle);
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_fond_detail_key_data))) {
            return detailProvider.createSubmenuWithTitles(pageTitle, new CharSequence[]{"coredata"});
        } else if (pageTitle.equals(ApplicationBase.getAppContext().getString(R.string.activity_fond_detail_profile))) {
            return detailProvider.createSubmenuWithTitles(pageTitle, new CharSequence[]{"profile"});
        }
        // Fallback for titles outside the five handled ones.
        return new Fragment();
    }
}
