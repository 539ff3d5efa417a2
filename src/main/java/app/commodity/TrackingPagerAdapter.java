/*
 * Tab pager adapter whose tabs are the quote overview tabs taken from the application's detail
 * component for the given context.
 */
package app.commodity;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

public class TrackingPagerAdapter extends TabPagerAdapter {

    public TrackingPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm, ApplicationBase.getInstance(context).getDetailComponent().getQuoteOverviewTabs());
    }
    
}
