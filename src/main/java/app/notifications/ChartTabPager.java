/*
 * A tab pager built with the no-argument base constructor, so it has no titles and getCount
 * returns 0. It listens for bus menu events from onStart until onStop and reports the overview
 * menu. getTabStates returns a private map that nothing in the class assigns, so the result is
 * null.
 */
package app.notifications;

import de.oblefen.net.common.R;

import java.util.HashMap;

public class ChartTabPager extends TabPagerAdapter implements ChartTabs, TabHost {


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
        return R.menu.menu_activity_overview;
    }

    @Override
    public void onStop() {
        disposeSubscriptions();
    }
}
