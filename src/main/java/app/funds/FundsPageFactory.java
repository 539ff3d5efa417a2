package app.funds;

import android.content.Context;

import androidx.fragment.app.l_2;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

/**
 * Tab pages come from the tab configuration held by the application's network component.
 */
public class FundsPageFactory extends TabPagerAdapter {

    public FundsPageFactory(Context context, l_2 fm) {
        super(context, fm, ApplicationBase.getInstance(context).getNetworkComponent().getTabConfig());
    }
}
