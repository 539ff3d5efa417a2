/*
 * A tab pager adapter whose tab list is the stock tab set, read from the application's network
 * component.
 */
package app.funds;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

public class FundsPageFactory extends TabPagerAdapter {

    public FundsPageFactory(Context context, FragmentManager fm) {
        // The tabs are looked up once, when the adapter is constructed.
        super(context, fm, ApplicationBase.getInstance(context).getNetworkComponent().getStockTabs());
    }
}
