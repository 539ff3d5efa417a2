/*
 * Tab host that can also handle a selected menu item, given a context and an untyped instrument.
 */
package app.notifications;

import android.content.Context;
import android.view.MenuItem;

public interface MenuItemHandler extends TabHost {
    boolean handleMenuItem(Context context, final MenuItem menuItem, Object instrument);
}
