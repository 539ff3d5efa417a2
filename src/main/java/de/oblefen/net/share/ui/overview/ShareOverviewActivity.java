/*
 * Hosts the share overview screen in the same way as the detail screen: it lazily builds one
 * dependency graph, injects its presenter and event bus, inflates the overview layout and attaches
 * the presenter. Tab helpers are fetched from ServiceLocator keyed by the news component's
 * notification tabs, not the detail tabs. onCreate ends by calling setupPager, after the news
 * pager has been found.
 */
package de.oblefen.net.share.ui.overview;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.core.RxBus;
import app.core.ServiceLocator;
import app.injection.ActivityComponentImpl;
import app.di7.AppGraph;
import app.news.NewsActivity;
import app.news.NewsPresenter;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import app.paging.TabPagerAdapter;
import app.shareoverview.ShareOverviewPagerAdapter;
import app.shareoverview.ShareOverviewViewModel;
import instrument.activity.InstrumentModule;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import javax.inject.Inject;

@SuppressLint("Registered")
public class ShareOverviewActivity extends NewsActivity<Object> {

    @Inject
    ShareOverviewViewModel presenter;

    ViewPager newsPager;
    DrawerLayout drawerLayout;
    private AppGraph component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so the presenter and the bus are set before the base
        // class runs.
        createNavigationConfig().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument_overview);
        drawerLayout = findViewById(R.id.drawer_layout);
        newsPager = findViewById(R.id.news_pager);

        presenter.attach(this);

        // Runs last, once newsPager has been found and the presenter attached.
        setupPager();
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new ShareOverviewPagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        // Reports the page limit of the overview tabs' LimitedTabPager as the chart type id.
        LimitedTabPager limitedTabPager = ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getNewsComponent().getNotificationTabs());
        return limitedTabPager.getPageLimit();
    }

    @Override
    protected ViewPager getPager() {
        // Null until onCreate finds it in the layout.
        return newsPager;
    }

    @Override
    protected NewsPresenter<Object> getPresenter2() {
        return presenter;
    }

    @Override
    public AppGraph createNavigationConfig() {
        // Created once and reused on later calls, so repeated injection uses the same graph.
        if (component == null) {
            component = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        }
        return component;
    }

    @Inject
    protected void injectTracker(RxBus eventBus) {
        // Keeps the bus in the inherited actionDispatcher field.
        this.actionDispatcher = eventBus;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getNewsComponent().getNotificationTabs());
    }

}
