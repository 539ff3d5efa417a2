package app.menu;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows or hides the toolbar items around one item, e.g. the others while the search view is
 * open. Items listed as hidden stay hidden when the others are shown again.
 */
public class MenuUpdateRunnable implements Runnable {

    private final Menu menu;
    private final List<Integer> hiddenItemIds = new ArrayList<>();
    private MenuItem menuItem;
    private boolean visible;

    public MenuUpdateRunnable(Menu menu) {
        this.menu = menu;
    }

    public List<Integer> getHiddenItemIds() {
        return hiddenItemIds;
    }

    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void run() {
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            if (item != menuItem) {
                item.setVisible(visible && !hiddenItemIds.contains(item.getItemId()));
            }
        }
    }
}
