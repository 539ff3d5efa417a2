package app.shareoverview;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

/**
 * Tab pager of the share overview; the tabs come from the same tab source that gives the screen its
 * menu and page limit.
 */
public class ShareOverviewPagerAdapter extends TabPagerAdapter {

    public ShareOverviewPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm, ApplicationBase.getInstance(context).getNewsComponent().getNotificationTabs());
    }
}
