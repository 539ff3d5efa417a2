/*
 * Hosts the fund overview screen. onCreate lets a lazily cached FondNavigator act on the activity,
 * inflates the overview layout, attaches the injected FundsOverviewPresenter and sets up the news
 * pager with a FundsPageFactory adapter. The NewsActivity base reads the pager, presenter and
 * drawer back through the overrides. The page limit and menu data are looked up through
 * ServiceLocator, keyed by the network component's stock-tab entry. The RxBus reaches
 * actionDispatcher through the @Inject method.
 */
package de.oblefen.net.fond.ui.overview;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.core.RxBus;
import app.core.ServiceLocator;
import app.funds.FundsOverviewPresenter;
import app.funds.FundsPageFactory;
import app.news.NewsActivity;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import app.injection.ActivityComponentImpl;
import app.di8.FondNavigator;

import instrument.activity.InstrumentModule;

import javax.inject.Inject;

public class FondOverviewActivity
        extends NewsActivity<Object> {

    @Inject
    FundsOverviewPresenter presenter;

    DrawerLayout drawerLayout;
    ViewPager newsPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before presenter.attach, which needs the @Inject presenter field to be set.
        createNavigationConfig().showOverview(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument_overview);

        drawerLayout = findViewById(R.id.drawer_layout);
        newsPager = findViewById(R.id.news_pager);

        presenter.attach(this);
        // Kept last, because getPager returns newsPager, which is assigned just above.
        setupPager();
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new FundsPageFactory(this, getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        return ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getNetworkComponent().getStockTabs()).getPageLimit();
    }

    @Override
    protected ViewPager getPager() {
        return newsPager;
    }

    private FondNavigator component;

    @Override
    public FondNavigator createNavigationConfig() {
        // Built once on the first call, then cached in component and reused afterwards.
        FondNavigator fondComponent = component;
        if (fondComponent == null) {
            fondComponent = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        }
        component = fondComponent;
        return fondComponent;
    }

    @Override
    protected FundsOverviewPresenter getPresenter2() {
        return presenter;
    }

    @Inject
    protected void injectDataStore(RxBus dataStore) {
        this.actionDispatcher = dataStore;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getNetworkComponent().getStockTabs());
    }
}
