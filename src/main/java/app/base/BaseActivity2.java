/*
 * Routes detail content through a DetailRouter bound to the support fragment manager. onCreate
 * reads tablet mode from the app component, then builds the router with the container id from
 * getContentHolderId. The router listens only between onResume and onPause.
 */
package app.base;

import android.os.Bundle;

import app.detail.launcher.DetailRouter;
import app.instrument.TalraRenActivity;
import app.navigation3.NavigationDrawerActivity;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

@SuppressWarnings("Convert2Lambda")
public abstract class BaseActivity2 extends NavigationDrawerActivity {

    protected boolean isTablet;

    private DetailRouter contentRouter;

    /**
     * Returns zero on phones and for TalraRenActivity and its subclasses. Otherwise it
     * returns the tablet content holder.
     */
    protected int getContentHolderId() {
        return isTablet && !TalraRenActivity.class.isAssignableFrom(getClass()) ? R.id.fragment_content_holder : 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.isTablet = ApplicationBase.getInstance(this).getAppComponent().isTablet();
        // isTablet must be set before this call because getContentHolderId reads it. If the router
        // were built earlier, it would always get container id zero.
        this.contentRouter = new DetailRouter(
                getSupportFragmentManager(),
                getContentHolderId());
    }

    @Override
    protected void onPause() {
        super.onPause();
        contentRouter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.contentRouter.subscribe();
    }
}
