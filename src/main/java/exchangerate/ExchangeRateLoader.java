/*
 * Tab pager adapter whose tab list is the report tab set from the application's storage component,
 * looked up through the given context.
 */
package exchangerate;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

public class ExchangeRateLoader extends TabPagerAdapter {

    public ExchangeRateLoader(Context context, FragmentManager supportFM){
        super(context, supportFM, ApplicationBase.getInstance(context).getStorageComponent().getReportTabs());
    }

}
