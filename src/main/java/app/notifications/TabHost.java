/*
 * Contract for tab hosts: tab states, start and stop hooks, and a menu resource.
 */
package app.notifications;

import java.util.HashMap;

public interface TabHost {
    HashMap<Integer, Boolean> getTabStates();

    void onStart();

    void onStop();

    int getMenuResId();
}
