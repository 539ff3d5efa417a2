/*
 * Tab pager adapter that takes its search index from the app component, looked up through
 * ApplicationBase with the given context at construction.
 */
package ui.overview;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

public class OverviewFragmentAdapter extends TabPagerAdapter {

    public OverviewFragmentAdapter(Context context, FragmentManager fragmentManager) {
        super(
                context,
                fragmentManager,
                ApplicationBase.getInstance(context).getAppComponent().getSearchIndex()
        );
    }
}
