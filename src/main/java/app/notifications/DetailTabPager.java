/*
 * A tab pager without titles that handles bus menu events from onStart until onStop and reports
 * the detail menu. getTabStates returns a private map that the class never sets, so the result is
 * null.
 */
package app.notifications;

import de.oblefen.net.common.R;

import java.util.HashMap;

public class DetailTabPager extends TabPagerAdapter implements DetailTabs, TabHost {
    private HashMap<Integer,Boolean> checkedStates;

    @Override
    public HashMap<Integer, Boolean> getTabStates() {
        return checkedStates;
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
