/*
 * Tab pager adapter for the bond detail screen; its tabs are the service detail tabs from the
 * application's list component.
 */
package app.instrument3;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

public class BondDetailPagerAdapter extends TabPagerAdapter {
    public BondDetailPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm, ApplicationBase.getInstance(context).getListComponent().getServiceDetailTabs());
    }
}
