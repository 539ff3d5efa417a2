/*
 * Commodity overview screen built on NewsActivity. onCreate calls showOverview on the lazily built
 * CommodityNavigator before the superclass runs. It then inflates the overview layout, looks up
 * the drawer and news pager, attaches the presenter, and ends with setupPager. The pager adapter
 * is a TrackingPagerAdapter. The page limit and tab menu provider come from ServiceLocator, keyed
 * by the detail component's quote-overview tabs.
 */
package de.oblefen.net.commodity.ui.overview;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import instrument.activity.InstrumentModule;
import app.commodity.CommodityOverviewPresenter;
import app.commodity.TrackingPagerAdapter;
import app.injection.ActivityComponentImpl;
import app.di9.CommodityNavigator;
import app.core.RxBus;
import app.core.ServiceLocator;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import app.news.NewsActivity;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import app.paging.TabPagerAdapter;

import javax.inject.Inject;

public class CommodityOverviewActivity extends NewsActivity<Object> {

    @Inject
    CommodityOverviewPresenter presenter;
    ViewPager newsPager;
    DrawerLayout drawerLayout;

    private CommodityNavigator component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        createNavigationConfig().showOverview(this);

        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_instrument_overview);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // getPager hands this view to the base class, so it must be assigned before setupPager
        // runs.
        newsPager = (ViewPager) findViewById(R.id.news_pager);
        presenter.attach(this);

        setupPager();
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new TrackingPagerAdapter(this, this.getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        // Page limit of the LimitedTabPager registered for the quote-overview tabs.
        return ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getDetailComponent().getQuoteOverviewTabs())
                             .getPageLimit();
    }

    @Override
    protected ViewPager getPager() {
        return newsPager;
    }


    @Override
    public CommodityNavigator createNavigationConfig() {
        // Built on the first call, from onCreate, and reused afterwards.
        if (component == null) {
            component = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        }
        return component;
    }

    /**
     * Narrows the return type to CommodityOverviewPresenter, which covariant overriding allows.
     */
    @Override
    protected CommodityOverviewPresenter getPresenter2() {
        return presenter;
    }

    @Inject
    protected void injectRouter(RxBus router) {
        // Stores the router in the inherited actionDispatcher field;
        // CommodityOverviewInjector.injectRouter reaches it too.
        actionDispatcher = router;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getDetailComponent().getQuoteOverviewTabs());
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }


}
