/*
 * Overview screen built on NewsActivity. onCreate calls openValmeMex on the lazily built
 * navigation component before the superclass runs. It then inflates the overview layout, finds the
 * news pager and drawer, attaches the presenter, and only then calls setupPager. The tab adapter
 * is a ValmeMexFactory. The page limit and tab menu provider come from ServiceLocator, keyed by
 * the list component's service tabs rather than the service-detail tabs.
 */
package de.oblefen.net.bond.ui.overview;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import instrument.activity.InstrumentModule;
import app.injection2.BondNavigator;
import app.injection.ActivityComponentImpl;
import valmemex.ValmeMexFactory;
import valmemex.ValmeMexPresenter;
import app.core.RxBus;
import app.core.ServiceLocator;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import app.news.NewsActivity;
import app.news.NewsPresenter;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import app.paging.TabPagerAdapter;

import javax.inject.Inject;

public class ValmeMexActivity extends NewsActivity<Object> {

    @Inject
    ValmeMexPresenter presenter;
    ViewPager newsPager;
    DrawerLayout drawerLayout;


    private BondNavigator component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        createNavigationConfig().openValmeMex(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_instrument_overview);

        // getPager returns this field, so the view has to be found before setupPager runs.
        newsPager = (ViewPager) findViewById(R.id.news_pager);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        presenter.attach(this);

        // Called last, after the pager view has been looked up and the presenter attached.
        setupPager();
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new ValmeMexFactory(this, this.getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        // Page limit of the LimitedTabPager held for the service tabs; the bond detail screen uses
        // the service-detail tabs instead.
        return ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getListComponent().getServiceTabs())
                             .getPageLimit();
    }

    @Override
    protected ViewPager getPager() {
        return newsPager;
    }


    @Override
    protected NewsPresenter<Object> getPresenter2() {
        return presenter;
    }


    @Override
    public BondNavigator createNavigationConfig() {
        // Created once and reused for the activity's lifetime.
        if (component == null) {
            component = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        }
        return component;
    }

    @Inject
    protected void injectRouter(RxBus router) {
        // Stores into the inherited rxBus field; ValmeMexInjector calls this.
        actionDispatcher = router;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getListComponent().getServiceTabs());
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }
}
