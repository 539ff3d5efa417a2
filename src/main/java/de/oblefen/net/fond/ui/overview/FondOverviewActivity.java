package de.oblefen.net.fond.ui.overview;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import core.DataStore;
import app.core.ServiceLocator;
import app.funds.FundsOverviewPresenter;
import app.funds.FundsPageFactory;
import app.news.NewsActivity;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import fonddi.DaggerFondOverviewComponent;
import fonddi.FondOverviewComponent;

import instrument.activity.InstrumentModule;

import javax.inject.Inject;

/**
 * Fund overview screen backed by FundsPageFactory pages and the network component.
 */
public class FondOverviewActivity
        extends NewsActivity<Object> {

    @Inject
    FundsOverviewPresenter presenter;

    DrawerLayout drawerLayout;
    ViewPager newsPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        createNavigationConfig().showOverview(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument_overview);

        drawerLayout = findViewById(R.id.drawer_layout);
        newsPager = findViewById(R.id.news_pager);

        // The presenter is attached before setupPager creates pages.
        presenter.attach(this);
        setupPager();
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new FundsPageFactory(this, getTabSource());
    }

    @Override
    public int getChartTypeId() {
        return ServiceLocator.get(LimitedTabPager.class, ApplicationBase.from(this).getNetworkComponent().getComponent()).getPageLimit();
    }

    @Override
    protected ViewPager getPager() {
        return newsPager;
    }

    private FondOverviewComponent component;

    /**
     * One component per activity instance, built on first use and then reused.
     */
    @Override
    public FondOverviewComponent createNavigationConfig() {
        FondOverviewComponent fondComponent = component;
        if (fondComponent == null) {
            fondComponent = DaggerFondOverviewComponent.builder().appComponent(ApplicationBase.from(this).getAppComponent()).module(new InstrumentModule(this)).build();
        }
        component = fondComponent;
        return fondComponent;
    }

    @Override
    protected FundsOverviewPresenter getOverviewPresenter() {
        return presenter;
    }

    @Inject
    protected void injectDataStore(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.from(this).getNetworkComponent().getComponent());
    }
}
