/*
 * Tab host with the detail menu and no fragments or data lookups of its own; it only pairs menu
 * subscription with onStart and onStop and exposes its tab-state map.
 */
package app.market.tabs;

import java.util.HashMap;

import app.notifications.EtfTabs;
import app.notifications.TabHost;
import app.notifications.TabPagerAdapter;

import de.oblefen.ch.R;

public class PlainTabPage extends TabPagerAdapter implements TabHost, EtfTabs {

    private HashMap<Integer, Boolean> pageFlags;

    @Override public int getMenuResId() {return R.menu.menu_activity_detail;}
    @Override public void onStart() { subscribeMenuEvents(); }
    @Override public void onStop() { disposeSubscriptions(); }
    @Override public HashMap<Integer, Boolean> getTabStates() { return pageFlags; }
}
