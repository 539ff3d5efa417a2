/*
 * Overview tab adapter with no fragment logic of its own: it ties the inherited menu-event
 * subscriptions to onStart and onStop and supplies the overview menu.
 */
package app.notifications;

import de.oblefen.net.common.R;

import java.util.HashMap;

public class OverviewTabs extends TabPagerAdapter implements OverviewPager, TabHost {

    private HashMap<Integer, Boolean> tabStates;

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
        return R.menu.menu_activity_overview;
    }
}
