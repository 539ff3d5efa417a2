package selnolio;

import android.content.Context;

import androidx.fragment.app.l_2;

import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;

public class SelnoLioPagerAdapter extends TabPagerAdapter {

    public SelnoLioPagerAdapter(Context context, l_2 fm) {
        // Tabs come from the application's network component, not from the caller.
        super(context, fm, ApplicationBase.getInstance(context).getNetworkComponent().getTabs());
    }
}
