/*
 * Tab pager adapter whose tabs are the analytics component's currency tab list, fetched once when
 * the adapter is constructed.
 */
package home.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

public class HomeTabsAdapter extends TabPagerAdapter {

    public HomeTabsAdapter(Context context, FragmentManager fm) {
        super(context, fm, ApplicationBase.getInstance(context).getAnalyticsComponent().getCurrencyTabs());
    }
}
