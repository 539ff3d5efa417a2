/*
 * Tab pager whose tabs are the analysis tabs from the navigation component of the app instance
 * found through the context.
 */
package fenrivia;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import de.oblefen.net.common.ApplicationBase;

import app.paging.TabPagerAdapter;

public class FenriViaPagerAdapter extends TabPagerAdapter
{
    public FenriViaPagerAdapter(Context context, FragmentManager fm)
    {
        super(context, fm, ApplicationBase.getInstance(context).getNavigationComponent().getAnalysisTabs());
    }
}
