/*
 * Hosts the exchange-rate overview screen. onCreate gets a lazily built navigation component and
 * lets it act on this activity, inflates the overview layout, attaches the injected presenter and
 * sets up the news pager. The NewsActivity base class reads the adapter, pager view, presenter and
 * drawer back through the overrides here. The page limit and menu data come from ServiceLocator
 * lookups keyed by the storage component's news-tab entry. The RxBus reaches the inherited
 * actionDispatcher through the @Inject method.
 */
package de.oblefen.net.exchangerate.ui.overview;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.core.RxBus;
import app.core.ServiceLocator;
import app.injection.ActivityComponentImpl;
import app.di6.ExchangeRateNavigator;
import app.news.NewsActivity;
import app.news.NewsPresenter;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import instrument.activity.InstrumentModule;

import javax.inject.Inject;

import exchangerate.ExchangeRateOverviewPresenter;
import exchangerate.ExchangeRateTabPagerAdapter;

public class ExchangeRateOverviewActivity extends NewsActivity<Object> {

    @Inject
    ExchangeRateOverviewPresenter presenter;

    DrawerLayout drawerLayout;
    ViewPager newsPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first, ahead of super.onCreate and well before presenter.attach, which dereferences
        // the @Inject presenter field.
        createNavigationConfig().openOverview(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_instrument_overview);

        drawerLayout = findViewById(R.id.drawer_layout);
        newsPager = findViewById(R.id.news_pager);

        presenter.attach(this);
        // Kept last because getPager returns newsPager, which is only assigned just above.
        setupPager();
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new ExchangeRateTabPagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        // The value returned is the page limit of the LimitedTabPager registered under the
        // news-tab entry, not an id computed here.
        return ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getStorageComponent().getNewsTabs()).getPageLimit();
    }

    @Override
    protected ViewPager getPager() {
        return newsPager;
    }

    @Override
    protected NewsPresenter<Object> getPresenter2() {
        return presenter;
    }

    private ExchangeRateNavigator component;

    @Override
    public ExchangeRateNavigator createNavigationConfig() {
        // The component is built only on the first call and cached in component, so onCreate and
        // any later caller share one instance.
        ExchangeRateNavigator navigator = component;
        if (navigator == null) {
            navigator = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        }
        component = navigator;
        return navigator;
    }

    /**
     * Field injection entry point that stores the RxBus in the inherited actionDispatcher field.
     */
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
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getStorageComponent().getNewsTabs());
    }
}
