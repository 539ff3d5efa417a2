/*
 * Builds analysis overview tabs from a string array of titles. Each tab's fragment is created by
 * comparing its title with eight string resources and passing the matching index to the fragment
 * factory. A title that matches none of them yields an empty Fragment. Like the other pagers, it
 * handles bus menu events from onStart until onStop.
 */
package app.notifications;

import android.content.Context;

import androidx.fragment.app.Fragment;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import java.util.HashMap;

import app.fragment.factory.FragmentFactory;

public class OverviewTabPager extends TabPagerAdapter implements AnalysisOverviewTabs, TabHost {
    /**
     * Fetched once from the app component in the constructor and reused for every tab.
     */
    private final FragmentFactory analysisProvider;
    /**
     * Returned by getTabStates, but never assigned in this class, so the result is null.
     */
    private HashMap<Integer,Boolean> checkedStates;

    public OverviewTabPager() {
        super(R.array.activity_analysis_overview_tab_titles);
        analysisProvider = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getFragmentFactory();
    }

    @Override
    public HashMap<Integer, Boolean> getTabStates() {
        return checkedStates;
    }

    /**
     * Matching is by title, not by position, so reordering the title array does not change which
     * fragment a title gets. The indices passed are not consecutive. For example, the title equal
     * to current_index_3 yields 6, and current_index_4 yields 14. An out-of-range position fails
     * in getPageTitle before any comparison.
     */
    @Override
    public Fragment createFragment(final int position) {
        // The titles and the comparison strings both come from the application context, so they
        // resolve under the same resource configuration.
        Context context = ApplicationBase.getAppContext();
        CharSequence pageTitle = getPageTitle(position);
        if (pageTitle.equals(context.getString(R.string.activity_analysis_overview_current_index_0))) {
            return analysisProvider.analysisOverviewFragment(0, pageTitle);
        } else if (pageTitle.equals(context.getString(R.string.activity_analysis_overview_current_index_1))) {
            return analysisProvider.analysisOverviewFragment(1, pageTitle);
        } else if (pageTitle.equals(context.getString(R.string.activity_analysis_overview_current_index_2))) {
            return analysisProvider.analysisOverviewFragment(2, pageTitle);
        } else if (pageTitle.equals(context.getString(R.string.activity_analysis_overview_current_index_3))) {
            return analysisProvider.analysisOverviewFragment(6, pageTitle);
        } else if (pageTitle.equals(context.getString(R.string.activity_analysis_overview_current_index_4))) {
            return analysisProvider.analysisOverviewFragment(14, pageTitle);
        } else if (pageTitle.equals(context.getString(R.string.activity_analysis_overview_current_index_5))) {
            return analysisProvider.analysisOverviewFragment(3, pageTitle);
        } else if (pageTitle.equals(context.getString(R.string.activity_analysis_overview_current_index_6))) {
            return analysisProvider.analysisOverviewFragment(9, pageTitle);
        } else if (pageTitle.equals(context.getString(R.string.activity_analysis_overview_current_index_7))) {
            return analysisProvider.analysisOverviewFragment(11, pageTitle);
        }
        // A title that matches none of the eight gets a blank Fragment rather than null.
        return new Fragment();
    }

    @Override
    public void onStart() {
        subscribeMenuEvents();
    }

    /**
     * Menu shared with ChartTabPager.
     */
    @Override
    public int getMenuResId(){return R.menu.menu_activity_overview; }

    /**
     * Ends the bus subscription started in onStart.
     */
    @Override
    public void onStop() {
        disposeSubscriptions();
    }
}
