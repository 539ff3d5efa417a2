/*
 * Overview screen for ETFs that pairs the shared overview layout with a news pager. onCreate
 * injects through a cached component, binds the drawer and the news pager, attaches the presenter
 * and calls setupPager last. The page limit and the menu tab host are looked up in the service
 * locator under the locale component's depot-tabs key. The one presenter also serves as the news
 * presenter.
 */
package de.oblefen.net.etf.ui.overview;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.core.RxBus;
import app.core.ServiceLocator;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import app.injection.ActivityComponentImpl;
import app.di4.EtfNavigator;
import etfoverview.EtfOverviewPagerAdapter;
import etfoverview.EtfOverviewPresenter;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import instrument.activity.InstrumentModule;
import app.news.NewsActivity;
import app.paging.TabPagerAdapter;

import javax.inject.Inject;

public class EtfOverviewActivity extends NewsActivity<Object> {

    @Inject
    EtfOverviewPresenter presenter;
    private EtfNavigator component;

    DrawerLayout drawerLayout;

    ViewPager newsPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first, so the presenter is non-null when attach runs below.
        createNavigationConfig().openEtfOverview(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument_overview);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        newsPager = (ViewPager) findViewById(R.id.news_pager);
        presenter.attach(this);
        // setupPager runs after newsPager is assigned, so getPager returns the bound view rather
        // than null.
        setupPager();
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new EtfOverviewPagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        LimitedTabPager limitedTabPager = ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getLocaleComponent().getDepotTabs());
        return limitedTabPager.getPageLimit();
    }

    @Override
    protected ViewPager getPager() {
        return newsPager;
    }

    @Override
    public EtfNavigator createNavigationConfig(){
        // The component is built once on the first call and reused on every later call.
        if (component == null) {
            component = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        }
        return component;
    }

    /**
     * Returns the narrower EtfOverviewPresenter type; it is the same instance that onCreate
     * attached.
     */
    @Override
    protected EtfOverviewPresenter getPresenter2() {
        return presenter;
    }

    @Inject
    protected void injectDependency(RxBus rxBus) {
        this.actionDispatcher = rxBus;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getLocaleComponent().getDepotTabs());
    }
}
