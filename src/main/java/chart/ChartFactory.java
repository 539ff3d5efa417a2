/*
 * Tab pager adapter whose tabs come from the chart tab source of the application's component,
 * handed unchanged to the base constructor.
 */
package chart;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

public class ChartFactory extends TabPagerAdapter {

    public ChartFactory(Context context, FragmentManager fm) {
        super(context, fm, ApplicationBase.getInstance(context).getAppComponent().getChartTabSource());
    }
}
