package app.sharedetail;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

/**
 * Tab pager for the share detail screen; its tabs come from the application's component.
 */
public class ShareDetailPagerAdapter extends TabPagerAdapter {

    public ShareDetailPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm, ApplicationBase.getInstance(context).getNewsComponent().getNotificationDetailTabs());
    }
}
