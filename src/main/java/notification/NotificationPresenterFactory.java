/*
 * Tab pager adapter built from the context, fragment manager and the depot feed of the application
 * component; all paging behavior comes from TabPagerAdapter.
 */
package notification;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import de.oblefen.net.common.ApplicationBase;

import app.paging.TabPagerAdapter;

public class NotificationPresenterFactory extends TabPagerAdapter {

    public NotificationPresenterFactory(Context context, FragmentManager fm) {
        super(context, fm, ApplicationBase.getInstance(context).getAppComponent().getDepotFeed());
    }
}
