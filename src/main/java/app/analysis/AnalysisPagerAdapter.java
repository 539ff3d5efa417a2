/*
 * Pager adapter for the analysis tabs. Titles, count and fragments all come from the app
 * component's shared tab pager.
 */
package app.analysis;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;
import de.oblefen.net.common.ApplicationBase;

public class AnalysisPagerAdapter extends TabPagerAdapter {

	public AnalysisPagerAdapter(Context context, FragmentManager fm) {
		super(context, fm, ApplicationBase.getInstance(context).getAppComponent().getTabPager());
	}

}
