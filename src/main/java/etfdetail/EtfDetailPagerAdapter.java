package etfdetail;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

/**
 * Tab pager for the ETF detail screen; its tabs come from the application's component.
 */
public class EtfDetailPagerAdapter extends TabPagerAdapter {

    public EtfDetailPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm, ApplicationBase.getInstance(context).getLocaleComponent().getChartTabs());
    }
}
