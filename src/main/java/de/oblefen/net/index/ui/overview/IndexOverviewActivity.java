package de.oblefen.net.index.ui.overview;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.core.RxBus;
import app.core.ServiceLocator;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import app.di5.ActivityComponent;
import app.di5.DaggerAppComponent;

import indexoverview.IndexOverviewAdapter;
import indexoverview.IndexOverviewPresenter;

import instrument.activity.InstrumentModule;

import javax.inject.Inject;

import app.news.NewsActivity;

import app.notifications.LimitedTabPager;
import app.notifications.TabHost;

import paging.TabPagerAdapter;

/**
 * Index overview screen with a news pager. Its tab page limit and its menu data are looked up
 * under the index overview screen id.
 */
public class IndexOverviewActivity extends NewsActivity<Object> {

    private ActivityComponent activityComponent;

    @Inject
    IndexOverviewPresenter overviewPresenter;
    DrawerLayout drawerLayout;

    ViewPager newsPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so the injected fields are set during the base
        // class setup.
        createNavigationConfig().injectIndexOverviewActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument_overview);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        newsPager = (ViewPager) findViewById(R.id.news_pager);
        overviewPresenter.attachView(this);
        // setupPager runs last, after newsPager has been found, because getPager returns that
        // field.
        setupPager();
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new IndexOverviewAdapter(this, getPagerFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        // This returns the page limit of the LimitedTabPager registered for the index overview
        // screen id.
        int id = ApplicationBase.get(this).getScreenIds().getIndexOverviewId();
        LimitedTabPager limitedTabPager = ServiceLocator.get(LimitedTabPager.class, id);
        return limitedTabPager.getPageLimit();
    }

    @Override
    protected ViewPager getPager() {
        return newsPager;
    }

    @Override
    public ActivityComponent createNavigationConfig() {
        // The component is built once and cached, so later calls return the same instance.
        activityComponent = activityComponent != null ? activityComponent :
                DaggerAppComponent.builder()
                        .appComponent(ApplicationBase.get(this).getAppComponent())
                        .instrumentModule(new InstrumentModule(this))
                        .build();
        return activityComponent;
    }

    @Override
    protected IndexOverviewPresenter getOverviewPresenter() {
        return overviewPresenter;
    }

    @Inject
    protected void injectNavigationHelper(RxBus navigationHelper) {
        this.navigationHelper = navigationHelper;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.get(this).getScreenIds().getIndexOverviewId());
    }
}
