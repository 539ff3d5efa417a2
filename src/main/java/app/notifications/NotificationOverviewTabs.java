/*
 * Tab adapter for the notification overview, whose tabs come from the
 * activity_notification_overview_tab_titles array. Each tab's fragment is chosen by matching its
 * page title against known string resources. onStart and onStop tie the inherited menu-event
 * subscription to the host lifecycle.
 */
package app.notifications;

import androidx.fragment.app.Fragment;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import app.fragment.factory.FragmentFactory;

import java.util.HashMap;

public class NotificationOverviewTabs extends TabPagerAdapter implements CryptoTabs, TabHost {

    private final FragmentFactory fragmentFactory;
    private HashMap<Integer, Boolean> tabStates;

    {
        // Taken from the application component before the constructor body runs; createFragment
        // depends on it.
        fragmentFactory = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getFragmentFactory();
    }

    public NotificationOverviewTabs() {
        super(R.array.activity_notification_overview_tab_titles);
    }

    /**
     * Titles are compared with the application context's strings, so they must match those
     * resources exactly. The all tab maps to Integer.MAX_VALUE, default to -1, news to -2 and
     * indices to -3. An unmatched title yields an empty Fragment.
     */
    @Override
    public Fragment createFragment(int position) {
        final CharSequence title = getPageTitle(position);

        if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_notification_overview_tab_all))) {
            return fragmentFactory.notificationListFragment(Integer.MAX_VALUE);
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_notification_overview_tab_default))) {
            return fragmentFactory.notificationListFragment(-1);
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_notification_overview_tab_indices))) {
            return fragmentFactory.notificationListFragment(-3);
        } else if (title.equals(ApplicationBase.getAppContext().getString(R.string.activity_notification_overview_tab_news))) {
            return fragmentFactory.notificationListFragment(-2);
        } else {
            return new Fragment();
        }
    }

    @Override
    public HashMap<Integer, Boolean> getTabStates() {
        return tabStates;
    }

    @Override
    public void onStart() {
        subscribeMenuEvents();
    }

    @Override
    public void onStop() {
        disposeSubscriptions();
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_activity_notification_overview;
    }
}
