/*
 * Overview screen for derivatives that combines a tab pager with a news pager. onCreate injects
 * the presenter and event bus through a cached component before super.onCreate, binds the drawer
 * and the news pager, attaches the presenter and only then calls setupPager. The page limit and
 * the menu tab host both come from the service locator under the navigation component's quote-tabs
 * key. The one presenter also serves as the news presenter.
 */
package de.oblefen.net.derivative.ui.overview;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.core.RxBus;
import app.core.ServiceLocator;
import app.injection.ActivityComponentImpl;
import app.di.DerivativeComponent;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.derivative.R;
import derivativeoverview.DerivativeOverviewPagerAdapter;
import derivativeoverview.DerivativeOverviewPresenter;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import instrument.activity.InstrumentModule;
import app.news.NewsActivity;
import app.news.NewsPresenter;
import app.paging.TabPagerAdapter;

import javax.inject.Inject;

public class DerivativeOverviewActivity extends NewsActivity<Object> {

    @Inject
    DerivativeOverviewPresenter presenter;
    private DerivativeComponent component;

    DrawerLayout drawerLayout;

    ViewPager newsPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the injected fields are set before the base class's
        // onCreate runs and before presenter.attach below.
        createNavigationConfig().injectOverviewActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument_overview);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        newsPager = (ViewPager) findViewById(R.id.news_pager);
        presenter.attach(this);
        // setupPager runs last, so newsPager is already bound when getPager returns it and the
        // presenter is attached.
        setupPager();
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new DerivativeOverviewPagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        LimitedTabPager limitedTabPager = ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getNavigationComponent().getQuoteTabs());
        return limitedTabPager.getPageLimit();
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
    public DerivativeComponent createNavigationConfig(){
        // The component is created on the first call and reused afterwards, so every caller gets
        // the same one.
        if (component == null) {
            component = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        }
        return component;
    }

    @Inject
    protected void injectDependency(RxBus rxBus) {
        // Called through the injector, and stores the bus in the inherited actionDispatcher field.
        this.actionDispatcher = rxBus;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getNavigationComponent().getQuoteTabs());
    }
}
