/*
 * Tab pager adapter whose tabs are the service tabs from the application's list component, handed
 * unchanged to the base constructor.
 */
package valmemex;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

public class ValmeMexFactory extends TabPagerAdapter {

    public ValmeMexFactory(Context context, FragmentManager fm) {
        super(context, fm, ApplicationBase.getInstance(context).getListComponent().getServiceTabs());
    }
}
