package indexoverview;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

/**
 * Tab pager of the index overview; the tabs come from the same tab source that gives the screen its
 * menu and page limit.
 */
public class IndexOverviewAdapter extends TabPagerAdapter {

    public IndexOverviewAdapter(Context context, FragmentManager fm) {
        super(context, fm, ApplicationBase.getInstance(context).getPushComponent().getBondTabs());
    }
}
