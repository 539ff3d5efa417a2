package indexdetail;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

/**
 * Tab pager for the index detail screen; its tabs come from the application's component.
 */
public class IndexDetailAdapter extends TabPagerAdapter {

    public IndexDetailAdapter(Context context, FragmentManager fm) {
        super(context, fm, ApplicationBase.getInstance(context).getPushComponent().getIndexTabs());
    }
}
