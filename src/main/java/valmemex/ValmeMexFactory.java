package valmemex;

import android.content.Context;

import androidx.fragment.app.l_2;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

/**
 * Tab pager for the bond overview; tabs come from the list component's tab source.
 */
public class ValmeMexFactory extends TabPagerAdapter {

    public ValmeMexFactory(Context context, l_2 fm) {
        super(context, fm, ApplicationBase.getInstance(context).getListComponent().getTabSource());
    }
}
