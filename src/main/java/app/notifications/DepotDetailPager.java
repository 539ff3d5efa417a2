/*
 * A tab pager without titles that listens for bus menu events from onStart until onStop and
 * reports the depot detail menu. filterTitle returns null for every title. getTabStates returns a
 * private map that the class never assigns, so the result is null.
 */
package app.notifications;

import androidx.annotation.Nullable;

import de.oblefen.net.common.R;

import java.util.HashMap;

public class DepotDetailPager extends TabPagerAdapter implements FilterableTabs, TabHost {


    private HashMap<Integer,Boolean> checkedStates;

    @Nullable
    @Override
    public String filterTitle(String title) {
        return null;
    }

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
        return R.menu.menu_activity_depot_detail;
    }

    @Override
    public void onStop() {
        disposeSubscriptions();
    }
}
