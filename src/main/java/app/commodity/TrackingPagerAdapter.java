package app.commodity;

import android.content.Context;

import androidx.fragment.app.l_2;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

public class TrackingPagerAdapter extends TabPagerAdapter {

    public TrackingPagerAdapter(Context context, l_2 fm) {
        // The tab list is read from the detail component each time an adapter is built.
        super(context, fm, ApplicationBase.getInstance(context).getDetailComponent().getPagerItems());
    }
    
}
