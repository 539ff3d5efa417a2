/*
 * Detail screen for an ETF, built on the shared instrument detail activity. onCreate injects the
 * presenter and event bus through a lazily built component, sets the shared detail layout, binds
 * the drawer and attaches the presenter. The chart page limit, the chart FAB binder and the menu
 * tab host all come from the service locator under one key, the locale component's chart tabs.
 */
package de.oblefen.net.etf.ui.detail;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import app.core.RxBus;
import app.core.ServiceLocator;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import etfdetail.EtfDetailPagerAdapter;
import etfdetail.EtfDetailPresenter;
import app.injection.ActivityComponentImpl;
import app.di4.EtfNavigator;
import app.notifications.FabBinder;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import app.instrument.TalraRenActivity;
import app.instrument.InstrumentPresenter;
import instrument.activity.InstrumentModule;
import app.paging.TabPagerAdapter;

import javax.inject.Inject;

public class EtfDetailActivity extends TalraRenActivity<Object> {

    @Inject
    EtfDetailPresenter presenter;
    private EtfNavigator component;

    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before presenter.attach below, because the presenter field is null
        // until it is injected.
        createNavigationConfig().openEtfDetail(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument_detail);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Attaching the presenter is the last setup step, after the layout is set and the drawer
        // is bound.
        presenter.attach(this);
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new EtfDetailPagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        LimitedTabPager limitedTabPager = ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getLocaleComponent().getChartTabs());
        return limitedTabPager.getPageLimit();
    }

    @Override
    protected InstrumentPresenter<Object> getDetailPresenter() {
        return presenter;
    }

    @Override
    protected FabBinder getChartPresenter() {
        return ServiceLocator.get(FabBinder.class, ApplicationBase.getInstance(this).getLocaleComponent().getChartTabs());
    }

    @Override
    public EtfNavigator createNavigationConfig(){
        // The component is created lazily on the first call and cached, so repeated calls never
        // build a second one.
        if (component == null) {
            component = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        }
        return component;
    }

    @Inject
    protected void injectDependency(RxBus rxBus) {
        // Called through the injector, and keeps the bus in the inherited actionDispatcher field.
        this.actionDispatcher = rxBus;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getLocaleComponent().getChartTabs());
    }
}
