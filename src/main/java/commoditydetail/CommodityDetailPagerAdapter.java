package commoditydetail;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

/**
 * Tab pager for the commodity detail screen; its tabs come from the application's component.
 */
public class CommodityDetailPagerAdapter extends TabPagerAdapter {

    public CommodityDetailPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm, ApplicationBase.getInstance(context).getDetailComponent().getQuoteDetailTabs());
    }
}
