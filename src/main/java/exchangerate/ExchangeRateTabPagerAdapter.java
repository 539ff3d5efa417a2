package exchangerate;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

/**
 * Tab pager of the exchange-rate overview; the tabs come from the same tab source that gives the screen its
 * menu and page limit.
 */
public class ExchangeRateTabPagerAdapter extends TabPagerAdapter {

    public ExchangeRateTabPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm, ApplicationBase.getInstance(context).getStorageComponent().getNewsTabs());
    }
}
