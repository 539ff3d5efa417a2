/*
 * Bond detail screen built on TalraRenActivity. onCreate calls openBondDetail on the lazily built
 * navigation component before the superclass runs. It then inflates the detail layout, finds the
 * drawer and attaches the presenter. The presenter is only read after openBondDetail, so it must
 * be set by then. The pager adapter is a BondDetailPagerAdapter. The page limit, FAB binder and
 * tab menu provider are looked up through ServiceLocator, keyed by the list component's
 * service-detail tabs.
 */
package de.oblefen.net.bond.ui.detail;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import instrument.activity.InstrumentModule;
import app.instrument3.BondDetailPagerAdapter;
import app.instrument3.BondDetailPresenter;
import app.injection2.BondNavigator;
import app.injection.ActivityComponentImpl;
import app.core.RxBus;
import app.core.ServiceLocator;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import app.instrument.TalraRenActivity;
import app.instrument.InstrumentPresenter;
import app.notifications.FabBinder;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import app.paging.TabPagerAdapter;

import javax.inject.Inject;

public class BondDetailActivity extends TalraRenActivity<Object> {

    @Inject
    BondDetailPresenter presenter;
    DrawerLayout drawerLayout;
    private BondNavigator component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        createNavigationConfig().openBondDetail(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_instrument_detail);
        // The drawer only exists after setContentView, so getDrawerLayout returns null if it is
        // asked before onCreate reaches this line.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        presenter.attach(this);
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new BondDetailPagerAdapter(this, this.getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        // The value is the page limit of the LimitedTabPager that ServiceLocator holds for the
        // service-detail tabs.
        return ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getListComponent().getServiceDetailTabs()).getPageLimit();
    }

    @Override
    protected InstrumentPresenter<Object> getDetailPresenter() {
        return presenter;
    }

    @Override
    protected FabBinder getChartPresenter() {
        return ServiceLocator.get(FabBinder.class, ApplicationBase.getInstance(this).getListComponent().getServiceDetailTabs());
    }


    @Override
    public BondNavigator createNavigationConfig() {

        // Built on the first call and cached, so onCreate and any later caller share one component
        // per activity instance.
        if (component == null) {
            component = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        }

        return component;
    }

    @Inject
    protected void injectRouter(RxBus router) {
        // actionDispatcher is an inherited field; the injector reaches this method through
        // BondDetailInjector.injectRouter.
        actionDispatcher = router;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return this.drawerLayout;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getListComponent().getServiceDetailTabs());
    }


}
