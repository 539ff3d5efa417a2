/*
 * Tab pager whose tabs come from the network component's getFundTabs, reached through
 * ApplicationBase when the adapter is constructed.
 */
package selnolio;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

public class SelnoLioPagerAdapter extends TabPagerAdapter {

    public SelnoLioPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm, ApplicationBase.getInstance(context).getNetworkComponent().getFundTabs());
    }
}
