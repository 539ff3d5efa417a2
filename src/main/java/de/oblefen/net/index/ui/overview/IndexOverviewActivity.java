/*
 * Index overview screen with a news pager on top of NewsActivity. onCreate builds or reuses the
 * activity component and lets it inject the presenter and the RxBus. It then inflates the layout,
 * finds the drawer and the news pager, attaches the presenter and sets up the pager last. The tab
 * page limit and the menu data come from ServiceLocator, using the key that the push component's
 * getBondTabs returns.
 */
package de.oblefen.net.index.ui.overview;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.core.RxBus;
import app.core.ServiceLocator;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import app.di5.ActivityComponent;
import app.injection.ActivityComponentImpl;

import indexoverview.IndexOverviewAdapter;
import indexoverview.IndexOverviewPresenter;

import instrument.activity.InstrumentModule;

import javax.inject.Inject;

import app.news.NewsActivity;

import app.notifications.LimitedTabPager;
import app.notifications.TabHost;

import app.paging.TabPagerAdapter;

/**
 * Index overview screen with a news pager. Its tab page limit and its menu data come from the
 * index overview tabs.
 */
public class IndexOverviewActivity extends NewsActivity<Object> {

    private ActivityComponent activityComponent;

    @Inject
    IndexOverviewPresenter overviewPresenter;
    DrawerLayout drawerLayout;

    ViewPager newsPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate and the attach call below, because
        // overviewPresenter is null until then.
        createNavigationConfig().injectIndexOverviewActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument_overview);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        newsPager = (ViewPager) findViewById(R.id.news_pager);
        overviewPresenter.attach(this);
        // This runs after newsPager is looked up, since getPager hands out that field and it would
        // still be null earlier.
        setupPager();
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new IndexOverviewAdapter(this, getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        // This returns the page limit of the index overview tabs.
        LimitedTabPager limitedTabPager = ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getPushComponent().getBondTabs());
        return limitedTabPager.getPageLimit();
    }

    @Override
    protected ViewPager getPager() {
        return newsPager;
    }

    @Override
    public ActivityComponent createNavigationConfig() {
        // Reuses the cached component, so only the first call builds one with the app component
        // and an InstrumentModule for this activity.
        activityComponent = activityComponent != null ? activityComponent :
                ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        return activityComponent;
    }

    @Override
    protected IndexOverviewPresenter getPresenter2() {
        return overviewPresenter;
    }

    @Inject
    protected void injectNavigationHelper(RxBus navigationHelper) {
        // Injection stores the RxBus in the inherited actionDispatcher field.
        this.actionDispatcher = navigationHelper;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getPushComponent().getBondTabs());
    }
}
