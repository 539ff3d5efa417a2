/*
 * Pages chart lists: one ChartListFragment per chart tab title, each told its period through
 * arguments from a period array read once in the constructor.
 */
package app.market.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;

import app.fragment.factory.FragmentFactory;
import app.notifications.ChartPeriodTabs;
import app.notifications.TabPagerAdapter;
import chartlist.ChartListFragment;

public class ChartPeriodsFragment extends TabPagerAdapter implements ChartPeriodTabs {

    private int[] chartPeriods;

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment =  new ChartListFragment();
        Bundle bundle = FragmentFactory.bundleWithId(getPageTitle(position));
        // Position indexes both the title and period arrays, so they must align: position 2 gets
        // the third title and the third period.
        bundle.putInt("ChartListFragment.CHART_PERIOD_KEY", chartPeriods[position]);
        fragment.setArguments(bundle);
        return  fragment;
    }

    public ChartPeriodsFragment() {
        super(R.array.activity_chart_overview_tab_titles);
        chartPeriods = ApplicationBase.getAppContext().getResources().getIntArray(R.array.activity_chart_overview_tab_periods);
    }


}
