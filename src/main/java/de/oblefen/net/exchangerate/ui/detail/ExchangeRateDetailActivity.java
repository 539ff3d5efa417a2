/*
 * Detail screen for an exchange rate, built on the shared instrument detail activity. onCreate
 * injects the presenter and event bus through a lazily built component, sets the layout, binds the
 * drawer and attaches the presenter. A menu selection goes first to the tab host when it can
 * handle menu items, along with the presenter's current instrument, and falls back to the base
 * class otherwise. The page limit, the FAB binder and the tab host share the storage component's
 * report-tabs key.
 */
package de.oblefen.net.exchangerate.ui.detail;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import app.core.RxBus;
import app.core.ServiceLocator;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import exchangerate.ExchangeRateDetailPresenter;
import exchangerate.ExchangeRateLoader;
import app.injection.ActivityComponentImpl;
import app.di6.ExchangeRateNavigator;
import app.notifications.FabBinder;
import app.notifications.LimitedTabPager;
import app.notifications.MenuItemHandler;
import app.notifications.TabHost;
import app.instrument.TalraRenActivity;
import app.instrument.InstrumentPresenter;
import instrument.activity.InstrumentModule;
import app.paging.TabPagerAdapter;

import javax.inject.Inject;

public class ExchangeRateDetailActivity extends TalraRenActivity<Object> {

    @Inject
    ExchangeRateDetailPresenter presenter;
    private ExchangeRateNavigator component;

    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before presenter.attach below and before any menu selection, because both use
        // the injected presenter.
        createNavigationConfig().openDetail(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument_detail);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        presenter.attach(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        TabHost tabHost = getMenuDataProvider();
        // Only a tab host that also implements MenuItemHandler is offered the item. Any other tab
        // host, or a null one, sends the item straight to the base class.
        if (tabHost instanceof MenuItemHandler) {
            MenuItemHandler menuItemHandler = (MenuItemHandler) tabHost;
            result = menuItemHandler.handleMenuItem(this, item, presenter.getInstrument());
            // A false result is not final: the item still reaches super, so the tab host can
            // decline items it does not handle.
            if(result){
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new ExchangeRateLoader(this, getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        LimitedTabPager limitedTabPager = ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getStorageComponent().getReportTabs());
        return limitedTabPager.getPageLimit();
    }

    @Override
    protected InstrumentPresenter<Object> getDetailPresenter() {
        return presenter;
    }

    @Override
    protected FabBinder getChartPresenter() {
        return ServiceLocator.get(FabBinder.class, ApplicationBase.getInstance(this).getStorageComponent().getReportTabs());
    }

    @Override
    public ExchangeRateNavigator createNavigationConfig() {
        // The component is built on the first call and cached for later ones.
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
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getStorageComponent().getReportTabs());
    }
}
