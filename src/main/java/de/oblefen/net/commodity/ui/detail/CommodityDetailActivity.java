/*
 * Commodity detail screen built on TalraRenActivity. onCreate first calls showDetail on the lazily
 * built CommodityNavigator, then lets the superclass run. It inflates the detail layout, keeps the
 * drawer and attaches the presenter, which must already be set by that point. Unlike the bond
 * screens, the page limit, FAB binder and tab menu provider are fetched from ServiceLocator, keyed
 * by the detail component's quote-detail tabs. The pager adapter is a CommodityDetailPagerAdapter.
 */
package de.oblefen.net.commodity.ui.detail;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import instrument.activity.InstrumentModule;
import commoditydetail.CommodityDetailPagerAdapter;
import commoditydetail.CommodityDetailPresenter;
import app.injection.ActivityComponentImpl;
import app.di9.CommodityNavigator;
import app.core.RxBus;
import app.core.ServiceLocator;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import app.instrument.TalraRenActivity;
import app.instrument.InstrumentPresenter;
import app.notifications.FabBinder;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import app.paging.TabPagerAdapter;

import javax.inject.Inject;

public class CommodityDetailActivity extends TalraRenActivity<Object> {

    @Inject
    CommodityDetailPresenter presenter;
    DrawerLayout drawerLayout;

    private CommodityNavigator component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so whatever showDetail prepares is already in place when
        // the base class initializes.
        createNavigationConfig().showDetail(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_instrument_detail);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        presenter.attach(this);
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new CommodityDetailPagerAdapter(this, this.getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        // Page limit of the LimitedTabPager registered for the quote-detail tabs.
        return ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getDetailComponent().getQuoteDetailTabs()).getPageLimit();
    }

    @Override
    protected InstrumentPresenter<Object> getDetailPresenter() {
        return presenter;
    }

    @Override
    protected FabBinder getChartPresenter() {
        return ServiceLocator.get(FabBinder.class, ApplicationBase.getInstance(this).getDetailComponent().getQuoteDetailTabs());
    }

    @Override
    public CommodityNavigator createNavigationConfig() {

        // Built at most once per activity; later calls return the cached instance.
        if (component == null) {
            component = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        }

        return component;
    }

    @Inject
    protected void injectRouter(RxBus router) {
         actionDispatcher = router;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getDetailComponent().getQuoteDetailTabs());
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return this.drawerLayout;
    }


}
